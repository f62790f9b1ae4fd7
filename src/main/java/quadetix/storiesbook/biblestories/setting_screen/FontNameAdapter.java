/*
 * Supplies font names to a spinner and draws each name in its own typeface from FontCache. The
 * closed spinner uses item_spinner and the open list uses item_spinner_list. The row position
 * doubles as the font index, so the names array must follow the same order as the cache's fonts.
 */
package quadetix.storiesbook.biblestories.setting_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.util.FontCache;

public class FontNameAdapter extends ArrayAdapter {

    private LayoutInflater layoutInflater;
    private String[] fonts;
    private FontCache fontProvider;

    public FontNameAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        fonts = objects;
        layoutInflater = LayoutInflater.from(context);
        fontProvider = FontCache.getInstance(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        convertView = layoutInflater.inflate(R.layout.item_spinner_list, parent, false);
        TextView txtContent = convertView.findViewById(R.id.txt_content);
        txtContent.setText(fonts[position]);
        // Position 0 maps to getFont(0); the name and the typeface are both looked up by the same
        // index.
        txtContent.setTypeface(fontProvider.getFont(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same as the drop-down row, but uses the item_spinner layout for the selected item shown
        // when the spinner is closed.
        convertView = layoutInflater.inflate(R.layout.item_spinner, parent, false);
        TextView txtContent = convertView.findViewById(R.id.txt_content);
        txtContent.setText(fonts[position]);
        txtContent.setTypeface(fontProvider.getFont(position));
        return convertView;
    }
}
