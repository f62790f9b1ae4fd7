/*
 * Shows a list of books as rows with a cover image and a title, reading straight from the list it
 * was given, so the caller changes that list and then calls notifyDataSetChanged. Each row's
 * holder remembers its adapter position at bind time and reports it to the listener on tap,
 * leaving the lookup of the book to the caller.
 */
package quadetix.storiesbook.biblestories.book_info_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.listener.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ListBookSameAuthorAdapter extends RecyclerView.Adapter<ListBookSameAuthorAdapter.ViewHolder> {

    private List<Book> books;
    private Context context;
    private ItemClickListener listener;

    public ListBookSameAuthorAdapter(Context context, List<Book> books, ItemClickListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_on_list_book_same_author, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListBookSameAuthorAdapter.ViewHolder holder, int position) {
        // Positions past the end and null entries are skipped, leaving the row as it was.
        if (position < books.size()) {
            Book book = books.get(position);
            if (book != null) {
                // Stored so the click handler, set once per holder in its constructor, reports the
                // position of the book currently bound to it.
                holder.bookPosition = holder.getAdapterPosition();
                holder.bindBook(book);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null entries count too; they take a row that onBindViewHolder leaves unfilled.
        return books.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_book)
        ImageView imvBook;
        @BindView(R.id.txt_book_title)
        TextView txtBookTitle;

        private int bookPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(bookPosition);
                }
            });
        }

        /**
         * The cover URL is root_image_url plus the book's relative path, built the same way as on
         * the info screen.
         */
        private void bindBook(Book book) {
            Glide.with(context)
                    .load(context.getResources().getText(R.string.root_image_url) + book.getImageUrl())
                    .into(imvBook);

            txtBookTitle.setText(String.valueOf(book.getTitle()));
        }
    }
}
