package com.live.event;

import com.lanvalix.md.dialog.utils.DialogWhich;

/** The user answered one of the backpack's equip or stop dialogs (GoodsDialogs: its code, and which button). */
public class BackPackVehicleStatusEvent {

    public final int dialogCode;
    public final DialogWhich which;

    public BackPackVehicleStatusEvent(int dialogCode, DialogWhich which) {
        this.dialogCode = dialogCode;
        this.which = which;
    }
}
