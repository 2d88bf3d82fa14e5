package com.live.util;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

/** The live room's view helpers. */
public class LiveViewUtils {

    /** Plays the animation that ships in the app's assets under the name (name.png) in the view. */
    public static void playAnimation(ImageView view, String name) {
        AssetImageLoader.load(view, name);
        if (view != null && view.getDrawable() instanceof Animatable) {
            ((Animatable) view.getDrawable()).start();
        }
    }
}
