/*
 * Shows chapters as a RecyclerView list of titles and marks a row selected when its chapter
 * reports itself visible. Rows are inflated from item_on_list_chapter, bound by ButterKnife in the
 * holder, and filled in onBindViewHolder. Each row click is passed to the Listener as the row's
 * adapter position.
 */
package quadetix.storiesbook.biblestories.read_book_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.listener.Listener;
import quadetix.storiesbook.biblestories.state.ReaderState;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ListChapterAdapter extends RecyclerView.Adapter<ListChapterAdapter.ViewHolder> {

    private List<ReaderState> chapters;
    private Listener listener;

    public ListChapterAdapter(List<ReaderState> chapters, Listener listener) {
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips positions past the list end; a null chapter also skips binding, so the recycled
        // row keeps whatever text it showed before.
        if (position < chapters.size()) {
            ReaderState chapter = chapters.get(position);
            if (chapter != null) {
                holder.txtContent.setText(String.valueOf(chapter.getTitle()));
                // Both branches set the selected state, so a recycled row never keeps the previous
                // chapter's selection.
                if(chapter.isVisible()){
                    holder.itemView.setSelected(true);
                }else {
                    holder.itemView.setSelected(false);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_chapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so the click handler can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

            // The click reports the holder's position through getAdapterPosition(), so the listener receives an
            // index into the list as it stands when clicked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed,
                    // and that value is passed on unchanged.
                    listener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }
}
