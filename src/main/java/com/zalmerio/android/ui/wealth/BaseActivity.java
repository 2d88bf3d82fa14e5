package com.zalmerio.android.ui.wealth;

/**
 * The wealth (recharge) screens' base: whether the screen runs full screen (the "fullscreen"
 * extra) and the coin balance it last showed.
 */
public abstract class BaseActivity extends com.zalmerio.android.ui.base.BaseActivity {
    protected boolean isFullscreen;
    protected String balance;

    @Override
    protected void readIntentExtras() {
        isFullscreen = getIntent().getBooleanExtra("fullscreen", false);
    }

    /** Hands the balance it last showed back to the screen that opened it (the "diamonds" extra). */
    @Override
    public void finish() {
        if (balance != null) {
            setResult(RESULT_OK, new android.content.Intent().putExtra("diamonds", balance));
        }
        super.finish();
    }

    /** True for a second tap within half a second of the last one. */
    protected boolean isFastClick() {
        return isDoubleClick();
    }
}
