package widget.nice.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res.IdRes2;

/**
 * A column whose input bar (id_keyboard_action_view) sits above a panel (id_keyboard_panel, the
 * emoji pages) that takes the soft keyboard's place. status: 0 both closed, 1 the soft keyboard
 * open, 2 the panel open, 3 the panel to open once the soft keyboard has closed.
 */
public class SimpleKeyboardLayout extends LinearLayout {

    protected int status;
    protected View inputLayout;
    protected View panelLayout;

    public SimpleKeyboardLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SimpleKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SimpleKeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inputLayout = findViewById(IdRes2.id_keyboard_action_view);
        panelLayout = findViewById(IdRes2.id_keyboard_panel);
        showPanel(false);
    }

    public int getStatus() {
        return status;
    }

    /** Goes to the status; delayed: the panel waits for the soft keyboard to close. */
    protected void switchStatus(int status, boolean delayed) {
        this.status = status;
        showPanel(status == 2 || (status == 3 && !delayed));
    }

    protected void showSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
        status = 1;
        showPanel(false);
        onSoftInputShown();
    }

    protected void hideSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (status == 3) {
            switchStatus(2, false);
        } else if (status == 1) {
            status = 0;
        }
        onSoftInputHidden();
    }

    protected void onSoftInputShown() {
    }

    protected void onSoftInputHidden() {
    }

    /** Closes what is open (the soft keyboard, the panel); each input bar does it its way. */
    protected void collapse() {
    }

    /** A touch on its way to the children; true keeps it here. */
    protected boolean onTouchIntercept(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onTouchIntercept(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onSizeChange(w, h, oldw, oldh);
    }

    /** The column's size changed (the soft keyboard took or gave back room). */
    protected void onSizeChange(int w, int h, int oldw, int oldh) {
    }

    /**
     * Reads a change of height as the soft keyboard opening (shorter) or closing (taller, while it
     * was open).
     */
    protected void handleSizeChange(int w, int h, int oldw, int oldh) {
        if (oldh == 0 || h == oldh) {
            return;
        }
        if (h < oldh) {
            status = 1;
            showPanel(false);
            onSoftInputShown();
        } else if (status == 1 || status == 3) {
            if (status == 3) {
                switchStatus(2, false);
            } else {
                status = 0;
            }
            onSoftInputHidden();
        }
    }

    private void showPanel(boolean show) {
        if (panelLayout != null) {
            panelLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
