package com.lanvalix.md.mall.dialog;

import com.lanvalix.md.dialog.utils.DialogWhich;

/**
 * The mall's dialogs report the button that closed them to their screen.
 */
public class MallDialogs {

    /** A screen that shows the mall's dialogs. */
    public interface Callback {
        void onDialogResult(int requestCode, DialogWhich which, String tag);
    }
}
