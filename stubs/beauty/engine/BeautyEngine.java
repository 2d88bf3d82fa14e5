// Stand-in for the face beauty renderer that the live room's capture runs through (a renderer is
// not rebuilt): it keeps what it was asked to apply and draws nothing.
package beauty.engine;

import java.util.HashMap;
import java.util.Map;

import beauty.engine.model.MakeupItem;
import beauty.engine.model.StickerItem;

public class BeautyEngine {

    private final Map<String, Float> params = new HashMap<>();
    private boolean beautyEnabled = true;
    private String filterName;
    private float filterIntensity;
    private MakeupItem makeup;
    private float makeupLevel;
    private StickerItem sticker;

    /** A beauty parameter's level (0 to 1); save: the user set it. */
    public void setBeautyParam(String param, float level, boolean save) {
        params.put(param, level);
    }

    public void setBeautyEnabled(boolean enabled) {
        beautyEnabled = enabled;
    }

    public void setFilter(String name, float intensity) {
        filterName = name;
        filterIntensity = intensity;
    }

    /** A makeup with no path clears the makeup. */
    public void loadMakeup(MakeupItem item, float level) {
        makeup = item == null || item.path == null || item.path.isEmpty() ? null : item;
        makeupLevel = level;
    }

    /** A sticker with no path clears the sticker. */
    public void loadSticker(StickerItem item) {
        sticker = item == null || item.path == null || item.path.isEmpty() ? null : item;
    }
}
