package base.widget.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A screen the user only passes through (a dialog or a sign-in hand-off over the screen below):
 * its window is transparent, and with transitions off it opens and closes without animation.
 */
public abstract class BaseTransitionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTransitionEnabled()) {
            overridePendingTransition(0, 0);
        }
        initTransition();
    }

    @Override
    public void finish() {
        super.finish();
        if (!isTransitionEnabled()) {
            overridePendingTransition(0, 0);
        }
    }

    protected boolean isTransitionEnabled() {
        return true;
    }

    protected void initTransition() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
