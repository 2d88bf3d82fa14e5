package libx.android.design.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the view bindings name; it adds nothing to it. */
public class LibxRecyclerView extends RecyclerView {

    public LibxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
