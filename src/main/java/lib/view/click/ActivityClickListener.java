package lib.view.click;

import android.view.View;

import app.click.BaseClickListener;
import base.widget.activity.BaseActivity;

/**
 * A click on a screen's view, handed on with the screen while it is alive (fast repeats dropped).
 */
public abstract class ActivityClickListener extends BaseClickListener {

    public ActivityClickListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected final void handleClick(View v, BaseActivity activity) {
        onActivityClick(v, activity);
    }

    protected abstract void onActivityClick(View view, BaseActivity activity);
}
