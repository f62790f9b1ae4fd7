/*
 * Shows book categories as a RecyclerView list, with each row holding just the category name. Rows
 * come from the item_on_list_category_book layout. A tap reports the row's adapter position to the
 * shared CategoryClickListener along with a source code, so one listener can also serve the quote
 * category list.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.model.data.Category;
import quadetix.storiesbook.biblestories.model.listener.CategoryClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ListCategoryBookAdapter extends RecyclerView.Adapter<ListCategoryBookAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller must notify the adapter after editing it.
     */
    private List<Category> categories;
    private CategoryClickListener listener;

    public ListCategoryBookAdapter(List<Category> items, CategoryClickListener listener) {
        categories = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against a stale position. A null entry leaves the previous row text in place.
        if (categories.size() > position) {
            Category category = categories.get(position);
            if (category != null) {
                // A null name shows as "null".
                holder.txtCateName.setText(String.valueOf(category.getCategoryName()));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Unlike ListBookAdapter, the Context is used only locally here and not kept in a field.
        Context context = viewGroup.getContext();
        View fileView = LayoutInflater.from(context)
                .inflate(R.layout.item_on_list_category_book, viewGroup, false);
        return new ViewHolder(fileView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_cate_name)
        TextView txtCateName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getAdapterPosition is read at tap time and may be -1 during removal animations.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 111 tags the click as coming from the book category list
                    listener.onCategoryClick(getAdapterPosition(), 111);
                }
            });
        }
    }
}
