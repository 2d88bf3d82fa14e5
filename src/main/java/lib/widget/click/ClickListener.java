package lib.widget.click;

import android.view.View;

/** A list's item click: the view tapped and its item's position. */
public interface ClickListener {

    void onClick(View view, int itemPosition);
}
