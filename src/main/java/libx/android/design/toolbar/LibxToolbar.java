package libx.android.design.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.toolbar.LiveFixedToolbar;

/**
 * The libx toolbar of the screens' layouts: the screens' fixed toolbar (id_fixed_toolbar), set up
 * by ToolbarUtils.
 */
public class LibxToolbar extends LiveFixedToolbar {

    public LibxToolbar(@NonNull Context context) {
        super(context);
    }

    public LibxToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LibxToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
