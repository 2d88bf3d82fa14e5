package base.syncbox.model.live.gift;

import java.io.File;

/** A magic face gift's effect: the sticker file the presenter's face wears (resourcePath). */
public class LiveMagicGiftEntity {
    public String resourcePath;

    /** The sticker is on the device. */
    public boolean isValid() {
        return resourcePath != null && new File(resourcePath).exists();
    }
}
