package base.biz.image.select;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import base.sys.media.AppMediaGalleryServiceKt;

import lib.basement.R;

/** The picker's album list: the all-media album shows as "All", the others by their names. */
public class AlbumSpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;

    public AlbumSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        this.context = context;
    }

    public void setFolders(List<String> folders) {
        clear();
        if (folders != null) {
            addAll(folders);
        }
    }

    /** The album's key, as the picker's album map holds it. */
    public String getFolder(int position) {
        return super.getItem(position);
    }

    @Override
    public String getItem(int position) {
        String folder = super.getItem(position);
        return AppMediaGalleryServiceKt.GALLERY_ALL_FOLDER.equals(folder) ? context.getString(R.string.string_album_all) : folder;
    }
}
