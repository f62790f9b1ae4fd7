package quadetix.storiesbook.biblestories.list_quotes_screen.adapter;

import android.graphics.Bitmap;

import quadetix.storiesbook.biblestories.list_quotes_screen.ListQuotesActivity;

// Writes the bitmap in the background, then shares it or reports the save on the UI thread
class SaveImageTask implements Runnable {

    final ListQuoteAdapter adapter;
    final Bitmap bitmap;
    final String name;
    final ListQuoteAdapter.ViewHolder holder;
    final boolean share;
    final int position;

    SaveImageTask(ListQuoteAdapter adapter,
                          ListQuoteAdapter.ViewHolder holder,
                          Bitmap bitmap, String name, boolean share) {
        this.adapter = adapter;
        this.holder = holder;
        this.bitmap = bitmap;
        this.name = name;
        this.share = share;
        this.position = holder.position;
    }

    @Override
    public void run() {
        adapter.imageSaver.saveBitmap(bitmap, name);
        ((ListQuotesActivity) adapter.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Re-enabled on every completion, including shares, which never disabled it.
                holder.itemSave.setEnabled(true);
                if(share) {
                    // Passes the position the holder had when the share was tapped, which the
                    // listener uses to find the saved image.
                    adapter.shareListener.onShare(position);
                } else {
                    holder.showToast("Saved!");
                }
            }
        });
    }
}
