/*
 * Sets the same fixed offset on all four sides of every cell, so neighbouring cells end up twice
 * that far apart and the outer edges get the single amount.
 */
package base.biz.image.select.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A thin gap around each cell of the picker's grid. */
public class ImageSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Raw pixels, not scaled by the screen's density.
     */
    private static final int SPACING_PX = 2;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(SPACING_PX, SPACING_PX, SPACING_PX, SPACING_PX);
    }
}
