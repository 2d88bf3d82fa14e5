package libx.android.design.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The libx toolbar of the screens' layouts: an AppCompat toolbar, set up by ToolbarUtils.
 */
public class LibxToolbar extends Toolbar {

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
