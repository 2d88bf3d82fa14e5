package app.ui.click;

import android.view.View;

/**
 * A page's click listener whose clicks go through {@link ClickHelper}: onClick(View) hands the
 * view on, and onClick(View, int) gets it with its id.
 */
public interface ClickListener extends View.OnClickListener {

    void onClick(View view, int viewId);
}
