package widget.ui.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text can be painted with a gradient of the given colours, left to right or,
 * when vertical, top to bottom. With the gradient off it draws in its text colour.
 */
public class GradientTextViewV2 extends AppCompatTextView {

    private boolean gradientEnabled;
    private boolean vertical;
    private int[] colors;

    public GradientTextViewV2(Context context) {
        super(context);
    }

    public GradientTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableGradient(boolean enabled) {
        gradientEnabled = enabled;
        updateShader();
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        updateShader();
    }

    public void setColorList(int[] colors) {
        this.colors = colors;
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        if (gradientEnabled && colors != null && colors.length > 1) {
            float endX = vertical ? 0 : getWidth();
            float endY = vertical ? getHeight() : 0;
            getPaint().setShader(new LinearGradient(0, 0, endX, endY, colors, null, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        invalidate();
    }
}
