/*
 * Feeds the letters of the area index. Each row is one PhoneArea section, shown by its first
 * character in a recycled TextView.
 */
package base.auth.library.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base.auth.library.mobile.model.PhoneArea;

import java.util.List;

import lib.basement.databinding.ItemPhoneAreaIndexBinding;

/** The letters of the area list's index, each pointing at its header in the list. */
public class AreaIndexAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PhoneArea> sections;

    public AreaIndexAdapter(Context context, List<PhoneArea> sections) {
        this.inflater = LayoutInflater.from(context);
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the index shows no rows.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public PhoneArea getItem(int position) {
        // There is no bounds check, so a position outside the list throws.
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is cast straight to TextView, so the index item layout's root must be a
        // TextView.
        TextView view = convertView != null ? (TextView) convertView
                : ItemPhoneAreaIndexBinding.inflate(inflater, parent, false).getRoot();
        view.setText(getItem(position).getFirstChar());
        return view;
    }
}
