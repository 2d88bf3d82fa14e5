/*
 * Inflates layout_sticker_editor and keeps a list of Placed pairs, each linking a chosen
 * NetStickerModel to the ImageView placed for it. setStickers fills the row of choices, and
 * tapping a choice calls place, which adds a draggable 80 dp view in the middle of placedArea.
 * getStickerParams turns the placed views into StickerModel positions, given as fractions of the
 * area. onClick handles cancel and done, then passes every click it receives, including the text
 * and icon buttons, to the room's listener.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

import java.util.ArrayList;

/**
 * The host's sticker editor over the live: a row of stickers of one kind (icons or text frames) to
 * tap, the stickers placed so far (each tap places one in the middle, a drag moves it), and cancel
 * and done, which the room handles.
 */
public class StickerView2 extends FrameLayout implements View.OnClickListener {
    private final FrameLayout placedArea;
    private final LinearLayout stickerRow;
    /**
     * Placed views in the order they were placed; only cancel empties the list.
     */
    private final ArrayList<Placed> placed = new ArrayList<>();
    private RoomOperListener listener;

    private static class Placed {
        NetStickerModel sticker;
        View view;
    }

    public StickerView2(Context context) {
        this(context, null);
    }

    public StickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_sticker_editor, this, true);
        placedArea = findViewById(R.id.fl_sticker_placed);
        stickerRow = findViewById(R.id.ll_sticker_list);
        // All four buttons are handled by this view's onClick.
        int[] ids = {R.id.tv_sticker_cancel, R.id.tv_sticker_done, R.id.iv_sticker_text, R.id.iv_sticker_icon};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnRoomPerListener(RoomOperListener listener) {
        this.listener = listener;
    }

    /** The stickers to choose from; pos is the kind they are (1 icons, 4 text). */
    public void setStickers(ArrayList<NetStickerModel> stickers, int pos) {
        // Previous choices are removed before the new ones are added.
        stickerRow.removeAllViews();
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        for (final NetStickerModel sticker : stickers) {
            ImageView item = new ImageView(getContext());
            ImageLoader.with(getContext()).load(sticker.getImage()).into(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap places another copy, so one sticker can be placed many times.
                    place(sticker);
                }
            });
            stickerRow.addView(item, new LinearLayout.LayoutParams(size, size));
        }
    }

    private void place(NetStickerModel sticker) {
        final ImageView view = new ImageView(getContext());
        ImageLoader.with(getContext()).load(sticker.getImage()).into(view);
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        // Gravity.CENTER puts each new sticker in the middle of the area; dragging then changes
        // only its translation.
        placedArea.addView(view, new LayoutParams(size, size, Gravity.CENTER));
        view.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                    // Stores the finger's raw position minus the current translation, so a drag
                    // carries on from where the view already is. Down at rawX 300 with
                    // translationX 20 stores 280, and a move to 350 then sets translationX 70.
                    downX = event.getRawX() - v.getTranslationX();
                    downY = event.getRawY() - v.getTranslationY();
                } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
                    v.setTranslationX(event.getRawX() - downX);
                    v.setTranslationY(event.getRawY() - downY);
                }
                // Consuming every event keeps the whole gesture with this view.
                return true;
            }
        });
        Placed item = new Placed();
        item.sticker = sticker;
        item.view = view;
        placed.add(item);
    }

    /** The placed stickers, where they sit as fractions of the live picture. */
    public ArrayList<StickerModel> getStickerParams() {
        ArrayList<StickerModel> params = new ArrayList<>();
        // With an area that is not yet laid out, the divisor is 1.
        float width = Math.max(1, placedArea.getWidth());
        float height = Math.max(1, placedArea.getHeight());
        for (Placed item : placed) {
            View v = item.view;
            params.add(new StickerModel(item.sticker.getStickerId(), item.sticker.getImage(),
                    (v.getLeft() + v.getTranslationX()) / width, (v.getTop() + v.getTranslationY()) / height, null));
        }
        return params;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Back closes the editor (as cancel) when it is open. */
    public boolean handleBack() {
        // Returns true when the back press was used to close the editor.
        if (getVisibility() == VISIBLE) {
            // Runs the cancel path, so placed stickers are discarded and the listener sees the
            // cancel click.
            onClick(findViewById(R.id.tv_sticker_cancel));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sticker_cancel) {
            // Cancel discards every placed sticker before hiding.
            placedArea.removeAllViews();
            placed.clear();
            setVisibility(GONE);
        } else if (id == R.id.tv_sticker_done) {
            // Done only hides the editor; placed stickers stay for getStickerParams to read.
            setVisibility(GONE);
        }
        if (listener != null) {
            // The listener receives every click that reaches here, including cancel and done after
            // the local handling.
            listener.onOperItemClick(v);
        }
    }
}
