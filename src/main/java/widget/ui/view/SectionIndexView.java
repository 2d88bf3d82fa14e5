/*
 * Builds one child per adapter item, each given an equal share of the height, and rebuilds them
 * whenever the adapter reports a change through the registered observer. A touch maps its y to the
 * child under it, and the listener hears each new section once per gesture, as a slide crosses
 * from one child to the next.
 */
package widget.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

/**
 * A column of section index items (A, B, C...) from its adapter. Touching or sliding over an
 * item tells the listener which section it is, so that a list can jump to it.
 */
public class SectionIndexView extends LinearLayout {

    public interface OnSectionIndexChangedListener {
        /** section: the index item touched; position: its place in the adapter (the same item). */
        void onSectionIndexChanged(int section, int position);
    }

    private ListAdapter adapter;
    private OnSectionIndexChangedListener listener;
    /**
     * The section last reported in the current gesture; -1 before any, and reset on each
     * ACTION_DOWN so that a fresh touch on the same item reports it again.
     */
    private int lastSection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public SectionIndexView(Context context) {
        this(context, null);
    }

    public SectionIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(@Nullable ListAdapter adapter) {
        // Unregistering from the old adapter first keeps its later changes from refilling this
        // view after it has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public void setOnSectionIndexChangedListener(@Nullable OnSectionIndexChangedListener listener) {
        this.listener = listener;
    }

    private void fill() {
        removeAllViews();
        // A null adapter leaves the column empty. Each view gets height 0 with weight 1, so ten
        // items split the height into ten equal bands.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastSection = -1;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int section = sectionAt(event.getY());
            // A y above the first or below the last child gives -1 and reports nothing; a repeat
            // of the same section is skipped, so a slide within one item tells the listener once.
            if (section >= 0 && section != lastSection) {
                lastSection = section;
                if (listener != null) {
                    listener.onSectionIndexChanged(section, section);
                }
            }
            // Consuming DOWN keeps the MOVE events of the gesture coming here.
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    /**
     * Searches children by their bounds; a y exactly on a boundary belongs to the lower child,
     * since top is inclusive and bottom exclusive.
     */
    private int sectionAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            if (y >= getChildAt(i).getTop() && y < getChildAt(i).getBottom()) {
                return i;
            }
        }
        return -1;
    }
}
