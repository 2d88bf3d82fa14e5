package base.sys.utils;

import android.net.Uri;

import com.lanvalix.event.bus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The result of an image pick, filter or crop, posted on the bus for the page whose tag it carries
 * (and handed back as the "pagetag" extra by the crop screen).
 */
public class MDImageFilterEvent implements Serializable {

    public String tag;
    public String oldImageUriString;
    public String newImagePath;
    public transient ArrayList<Uri> selectedImagePaths;

    public MDImageFilterEvent(String oldImageUriString, String newImagePath, String tag) {
        this.tag = tag;
        this.oldImageUriString = oldImageUriString;
        this.newImagePath = newImagePath;
    }

    public MDImageFilterEvent(ArrayList<Uri> selectedImagePaths, String tag) {
        this.tag = tag;
        this.selectedImagePaths = selectedImagePaths;
    }

    public static void post(String newImagePath, String tag) {
        EventBus.post(new MDImageFilterEvent(null, newImagePath, tag));
    }

    public static void post(ArrayList<Uri> selectedImagePaths, String tag) {
        EventBus.post(new MDImageFilterEvent(selectedImagePaths, tag));
    }

    public static boolean isMatch(MDImageFilterEvent event, String tag) {
        return event != null && tag != null && tag.equals(event.tag);
    }
}
