package base.biz.image.select;

import android.net.Uri;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import libx.android.media.album.MediaData;

/**
 * The picker's current choice, shared by the picker, its preview and scan screens: the chosen
 * items' uris in the order they were picked, up to the limit the picker set.
 */
public class ImageSelectHelper {
    public static final ImageSelectHelper instance = new ImageSelectHelper();

    private final ArrayList<Uri> selected = new ArrayList<>();
    /** The album the picker shows, which its scan screen pages through. */
    private final List<MediaData> mediaList = new ArrayList<>();
    private int limit;
    /** Stands in a list of chosen images for the entry that adds more. */
    private final Uri placeholderUri = Uri.parse("placeholder://image_select/add");

    /** A new choice: the limit (0 for none) and the items already chosen by the caller. */
    public void init(int limit, List<Uri> selectedUris) {
        this.limit = limit;
        selected.clear();
        if (selectedUris != null) {
            selected.addAll(selectedUris);
        }
    }

    public Uri getPlaceholderUri() {
        return placeholderUri;
    }

    public ArrayList<Uri> getSelectedUris() {
        return new ArrayList<>(selected);
    }

    public boolean hasSelectedMedia() {
        return !selected.isEmpty();
    }

    /** The item's place in the choice, from 1; 0 when it is not chosen. */
    public int selectIndexOf(MediaData mediaData) {
        return selected.indexOf(mediaData.getUri()) + 1;
    }

    /**
     * Chooses the item, or takes it out of the choice when it is in; an item past the limit is
     * not chosen. Tells whether the choice changed, and posts it.
     */
    public boolean toggle(MediaData mediaData) {
        Uri uri = mediaData.getUri();
        if (!selected.remove(uri)) {
            if (limit > 0 && selected.size() >= limit) {
                return false;
            }
            selected.add(uri);
        }
        new MediaSelectEvent().post();
        return true;
    }

    /** The item's position in the album's list, or -1. */
    public int indexOf(MediaData mediaData, List<MediaData> album) {
        if (album != null) {
            for (int i = 0; i < album.size(); i++) {
                if (album.get(i).getUri().equals(mediaData.getUri())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setMediaList(List<MediaData> list) {
        mediaList.clear();
        if (list != null) {
            mediaList.addAll(list);
        }
    }

    public List<MediaData> getMediaList() {
        return mediaList;
    }

    /** The album's item at position, or null. */
    public MediaData getMediaAt(int position) {
        return position >= 0 && position < mediaList.size() ? mediaList.get(position) : null;
    }

    /** Takes the item out of the choice, and posts the change. */
    public void removeMedia(MediaData mediaData) {
        if (selected.remove(mediaData.getUri())) {
            new MediaSelectEvent().post();
        }
    }

    /** Shows the item's place in the choice on the view, or nothing when it is not chosen. */
    public void updateIndexText(Uri uri, TextView indexView) {
        int index = selected.indexOf(uri) + 1;
        indexView.setText(index > 0 ? String.valueOf(index) : "");
    }

    /** Edited images join the choice (a photo just taken), within the limit; the change is posted. */
    public void addSelected(List<Uri> uris) {
        for (Uri uri : uris) {
            if (limit > 0 && selected.size() >= limit) {
                break;
            }
            if (!selected.contains(uri)) {
                selected.add(uri);
            }
        }
        new MediaSelectEvent().post();
    }

    /** The edited images become the whole choice, in their order; the change is posted. */
    public void replaceSelected(List<Uri> uris) {
        selected.clear();
        selected.addAll(uris);
        new MediaSelectEvent().post();
    }

    public void clear() {
        mediaList.clear();
        selected.clear();
        limit = 0;
    }
}
