/*
 * Builds a dropdown popup of tappable numbers, one row per value that TurntableUtils lists for
 * either player counts or entrance fees, chosen by the maxPlayer flag. Each row's tag holds its
 * index in that list. A tap dismisses the popup, saves the index through TurntableUtils and hands
 * the SelectListener the value TurntableUtils maps that index to. The caller marks the current
 * value with setSelectedFee or setSelectedMaxPlayer and opens the popup below an anchor with
 * showAt.
 */
package turntable.game.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.turntable.utils.TurntableUtils;

import java.util.List;

import base.common.utils.ResourceUtils;

/**
 * The turntable host's pick beside the start panel: the entrance fees, or the player counts, that
 * the server's settings allow. The picked one is kept as the next game's default and handed to
 * the listener.
 */
public class FeeSelectDialog extends PopupWindow implements View.OnClickListener {

    /**
     * Each dialog calls only one of these two methods, the one its maxPlayer flag picks.
     */
    public interface SelectListener {
        void onEntranceFeeChanged(int value);

        void onMaxPlayerChanged(int value);
    }

    /**
     * Fixed at construction, it picks both the list shown and which save-and-notify pair a tap
     * uses.
     */
    private final boolean maxPlayer;
    private final SelectListener listener;
    private final LinearLayout list;

    public FeeSelectDialog(Context context, boolean maxPlayer, SelectListener listener) {
        super(context);
        this.maxPlayer = maxPlayer;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xE6303040);
        // The list is read once, so the rows stay as built even if the allowed values change while
        // the dialog lives.
        List<Integer> values = maxPlayer ? TurntableUtils.getMaxPlayers() : TurntableUtils.getEntranceFees();
        int padding = ResourceUtils.dpToPx(8);
        for (int i = 0; i < values.size(); i++) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(values.get(i)));
            // The tag is the index, not the value, because onClick saves the index and then asks
            // TurntableUtils for its value.
            item.setTag(i);
            item.setGravity(Gravity.CENTER);
            // Side padding is twice the vertical one: 16dp left and right, 8dp top and bottom.
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(this);
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, outside touches allowed and focus taken, a touch outside the
        // popup or the back key closes it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }

    /** The shown value is marked, in yellow. */
    public void setSelectedFee(int fee) {
        markSelected(fee);
    }

    public void setSelectedMaxPlayer(int value) {
        markSelected(value);
    }

    private void markSelected(int value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            // Matching is by the row's text, so a value missing from the list marks no row, and
            // each other row is set back to white, so a later call moves the mark.
            boolean selected = item.getText().toString().equals(String.valueOf(value));
            item.setSelected(selected);
            item.setTextColor(selected ? 0xFFFFD54F : Color.WHITE);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the boxed Integer set in the constructor.
        int index = (int) view.getTag();
        // The popup is closed before the value is saved and handed on.
        dismiss();
        if (maxPlayer) {
            TurntableUtils.saveMaxPlayerIndex(index);
            listener.onMaxPlayerChanged(TurntableUtils.maxPlayerValue(index));
        } else {
            TurntableUtils.saveFeeIndex(index);
            listener.onEntranceFeeChanged(TurntableUtils.feeValue(index));
        }
    }
}
