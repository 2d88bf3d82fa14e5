/*
 * Callbacks for a dialog click and a dialog item selection, each given an int type and a
 * BaseActivity.
 */
package feed.action;

import base.widget.activity.BaseActivity;

import com.biz.dialog.utils.DialogInfo;
import com.lanvalix.md.dialog.utils.DialogWhich;

public interface DialogActionListener {

    void onDialogClick(int type, DialogInfo dialog, BaseActivity activity);
    void onDialogItemSelected(int type, DialogWhich which, BaseActivity activity, String content);
}
