package libx.android.design.core.feature;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Paints over a featured view after its content and children are drawn.
 */
public interface Decorator {

    void draw(@NonNull Canvas canvas, @NonNull View view);
}
