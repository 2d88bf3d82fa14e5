/*
 * Lists phone areas mixed with block titles and letter headers in one ListView. Each PhoneArea's
 * type value picks one of three row layouts. Every layout holds the same text view, which is
 * filled with the item's show text. Only plain areas are enabled, so only they can be picked.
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

import lib.basement.databinding.ItemPhoneAreaBinding;
import lib.basement.databinding.ItemPhoneAreaLabelBinding;
import lib.basement.databinding.ItemPhoneAreaSectionBinding;

/** The phone areas, under their block titles and letter headers; only areas can be picked. */
public class AreaListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PhoneArea> areas;

    public AreaListAdapter(Context context, List<PhoneArea> areas) {
        this.inflater = LayoutInflater.from(context);
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public PhoneArea getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover every value getItemViewType returns, because ListView keeps a
        // separate recycle pool for each type.
        return 3;
    }

    /** 0 an area, 1 a block title, 2 a letter header. */
    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).getTypeValue();
        // Any type value other than a label or a section, including unknown ones, is drawn as an
        // area (type 0).
        return type == PhoneArea.TYPE_LABEL || type == PhoneArea.TYPE_SECTION ? type : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Titles and headers are disabled, so the list ignores taps on them.
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // ListView only passes back a convertView of the same view type, so a reused view already
        // has the right layout.
        if (view == null) {
            switch (getItemViewType(position)) {
                case PhoneArea.TYPE_LABEL:
                    view = ItemPhoneAreaLabelBinding.inflate(inflater, parent, false).getRoot();
                    break;
                case PhoneArea.TYPE_SECTION:
                    view = ItemPhoneAreaSectionBinding.inflate(inflater, parent, false).getRoot();
                    break;
                default:
                    view = ItemPhoneAreaBinding.inflate(inflater, parent, false).getRoot();
            }
        }
        ((TextView) view.findViewById(lib.basement.R.id.id_phone_area_txt_tv)).setText(getItem(position).getShowText());
        return view;
    }
}
