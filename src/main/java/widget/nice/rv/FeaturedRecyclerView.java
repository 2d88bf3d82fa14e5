package widget.nice.rv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the view bindings and its subclasses name; it adds nothing to it. */
public class FeaturedRecyclerView extends RecyclerView {

    public FeaturedRecyclerView(Context context) {
        super(context);
    }

    public FeaturedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
