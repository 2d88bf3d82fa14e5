package libx.android.design.core.feature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The decorator that libx_borderWidth and libx_borderColor give: a border drawn inside the view's
 * bounds, over its content.
 */
class BorderDecorator implements Decorator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BorderDecorator(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull View view) {
        // The stroke is centred on its path, so the path is inset by half the width to stay inside.
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, view.getWidth() - inset, view.getHeight() - inset, paint);
    }
}
