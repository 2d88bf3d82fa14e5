package base.widget.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * A full-screen page (splash, image editing): no status bar over its content.
 */
public abstract class BaseScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen();
    }

    protected void setupScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
