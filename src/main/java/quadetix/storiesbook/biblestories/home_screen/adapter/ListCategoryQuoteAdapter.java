/*
 * Lists quote categories in a RecyclerView, reusing the book category row layout and its
 * txt_cate_name view. Each row shows the category's text. A tap goes to the same
 * CategoryClickListener type as the book categories, tagged with a different source code. That
 * lets a listener shared by both lists tell which list was tapped.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.model.data.QuoteCategory;
import quadetix.storiesbook.biblestories.model.listener.CategoryClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ListCategoryQuoteAdapter extends RecyclerView.Adapter<ListCategoryQuoteAdapter.ViewHolder> {

    /**
     * Holds the caller's list directly. Edits made elsewhere need an adapter notify call.
     */
    private List<QuoteCategory> quotes;
    private CategoryClickListener listener;

    public ListCategoryQuoteAdapter(List<QuoteCategory> items, CategoryClickListener listener) {
        quotes = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stale or out-of-range positions and null items are skipped without clearing the row.
        if (quotes.size() > position) {

            QuoteCategory q = quotes.get(position);
            if (q != null) {
                // A QuoteCategory built with the no-arg constructor has null text and shows
                // "null".
                holder.txtCateName.setText(String.valueOf(q.getText()));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Shares item_on_list_category_book with ListCategoryBookAdapter, so both lists look
        // alike.
        View fileView = LayoutInflater.from(context)
                .inflate(R.layout.item_on_list_category_book, viewGroup, false);
        return new ViewHolder(fileView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_cate_name)
        TextView txtCateName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position can be -1 if the row is tapped while being removed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 222 tags the click as coming from the quote category list
                    listener.onCategoryClick(getAdapterPosition(), 222);
                }
            });
        }
    }
}
