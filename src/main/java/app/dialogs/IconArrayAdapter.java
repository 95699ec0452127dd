/*
 * Lets a chooser dialog show each label with its icon: the base ArrayAdapter gets the labels,
 * which fix the row count, and getView fills a row from the two arrays at the same position.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolia.barcodescanner.R;

/**
 * Rows of a chooser dialog: icons[i] beside labels[i].
 */
public final class IconArrayAdapter extends ArrayAdapter<String> {
    private final String[] labels;
    private final Integer[] icons;

    public IconArrayAdapter(Context context, String[] labels, Integer[] icons) {
        super(context, R.layout.template_icon_dialog_item, R.id.template_icon_dialog_item_text_view, labels);
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled rather than inflated again; icons must be at least as long as
        // labels and hold no null, since each entry is unboxed for setImageResource.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.template_icon_dialog_item, parent, false);
        ((TextView) row.findViewById(R.id.template_icon_dialog_item_text_view)).setText(labels[position]);
        ((ImageView) row.findViewById(R.id.template_icon_dialog_item_image_view)).setImageResource(icons[position]);
        return row;
    }
}
