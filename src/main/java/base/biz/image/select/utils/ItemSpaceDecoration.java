/*
 * Pads every item equally on all sides, so the gap between neighbours is twice the gap at the
 * grid's edges.
 */
package base.biz.image.select.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap around the items of an image grid.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Two units times the system display density, rounded; a density of 2.75 gives round(5.5) = 6
     * pixels.
     */
    private final int space = Math.round(2 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
