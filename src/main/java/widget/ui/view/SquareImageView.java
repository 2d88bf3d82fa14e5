/*
 * An image view that measures itself square from its width and offers two presets for rounding its
 * image hierarchy.
 */
package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

import module.res.DimenRes;

public class SquareImageView extends MicoImageView {
    private RoundingParams roundingParams;
    private float[] radii;

    public SquareImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for height gives both sides the same constraint. For example, an
        // exact width of 200 px also offers 200 px of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void roundAsCircle() {
        // Builds new circle params on each call, replacing any corner rounding. The cached
        // roundingParams stays for the next corner call.
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public void roundConerTopLeftRightFour() {
        // The params are built only on the first call and then reused. The top-left and top-right
        // x,y pairs, indices 0 to 3, get four times dimens_1, and the bottom corners stay square.
        if (ObjectUtils.isNull(roundingParams)) {
            radii = new float[8];
            radii[0] = ResourceUtils.getDimension(DimenRes.dimens_1) * 4;
            radii[1] = ResourceUtils.getDimension(DimenRes.dimens_1) * 4;
            radii[2] = ResourceUtils.getDimension(DimenRes.dimens_1) * 4;
            radii[3] = ResourceUtils.getDimension(DimenRes.dimens_1) * 4;
            radii[4] = 0;
            radii[5] = 0;
            radii[6] = 0;
            radii[7] = 0;
            roundingParams = RoundingParams.fromCornersRadii(radii);
        }
        getHierarchy().setRoundingParams(roundingParams);
    }
}
