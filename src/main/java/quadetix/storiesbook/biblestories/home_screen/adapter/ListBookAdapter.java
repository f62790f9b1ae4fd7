/*
 * Feeds a list of Book items into a RecyclerView, one inflated row per book. onCreateViewHolder
 * inflates a row and records the parent's Context. onBindViewHolder later uses that Context to
 * load the cover with Glide and to fill the title, author and view-count text. Each row forwards a
 * tap to the ItemClickListener as an adapter position, and the caller maps that position back into
 * its own list.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.listener.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListBookAdapter extends RecyclerView.Adapter<ListBookAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy. After changing it, the caller must notify the adapter.
     */
    private List<Book> books;
    /**
     * Only set in onCreateViewHolder. It is non-null in onBindViewHolder because RecyclerView
     * always creates a holder before binding it.
     */
    private Context context;
    private ItemClickListener listener;

    public ListBookAdapter(List<Book> items, ItemClickListener listener) {
        books = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Out-of-range positions and null entries leave the row showing whatever it last held.
        if (position < books.size()) {
            Book book = books.get(position);
            if (book != null) {
                // The full URL is the root_image_url string resource followed by the book's
                // relative image path.
                Glide.with(context)
                        .load(context.getText(R.string.root_image_url)+book.getImageUrl())
                        .into(holder.imvBook);
                // String.valueOf turns a null title into the literal text "null" rather than
                // throwing.
                holder.txtBookTitle.setText(String.valueOf(book.getTitle()));
                holder.txtAuthor.setText(String.valueOf(book.getAuthor()));
                holder.txtViewCount.setText(String.valueOf(book.getViewCount()));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View fileView = LayoutInflater.from(context)
                .inflate(R.layout.item_on_list_book, viewGroup, false);
        return new ViewHolder(fileView);
    }

    /**
     * txtStatus is bound but never written by this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_book)
        RoundedImageView imvBook;
        @BindView(R.id.txt_book_name)
        TextView txtBookTitle;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.txt_view)
        TextView txtViewCount;
        @BindView(R.id.txt_status)
        TextView txtStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read at tap time. It can be RecyclerView.NO_POSITION (-1) while the
            // row is being removed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
