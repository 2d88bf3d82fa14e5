package com.live.common.ui.dialogs.ride;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import lib.basement.R;

/**
 * Tells what the top of a board rides into rooms: the top fan of a presenter's month (type 1) or
 * the top of a room (type 2).
 */
public class TopRideDialog extends Dialog {

    private final int type;

    public TopRideDialog(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_top_ride);
        TextView text = findViewById(R.id.id_top_ride_tv);
        text.setText(type == 1 ? R.string.string_top_ride_fan : R.string.string_top_ride_room);
        findViewById(R.id.id_top_ride_ok_tv).setOnClickListener(v -> dismiss());
    }
}
