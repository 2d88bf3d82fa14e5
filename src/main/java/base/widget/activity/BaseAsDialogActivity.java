package base.widget.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * A screen shown as a dialog over the one below: transparent, dimmed behind, and its back key
 * goes to onDialogBackPressed.
 */
public abstract class BaseAsDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onPageBack() {
        onDialogBackPressed();
    }

    public void onDialogBackPressed() {
        super.onPageBack();
    }
}
