package app.click;

import android.view.View;

/**
 * Handles a click in two steps (see ClickDispatch): first asked whether to intercept it, then
 * given it when it was not intercepted.
 */
public interface ClickHandler {

    boolean onInterceptClick(View view, int clickId);

    void onClick(View view, int clickId);
}
