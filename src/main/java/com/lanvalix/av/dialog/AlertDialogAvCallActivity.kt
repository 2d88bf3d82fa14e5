/*
 * Hosts the incoming-call dialog. It reads an AvData from the "data" extra, shows AvCallDialog
 * over itself, and implements the callback the dialog requires. The dialog finishes this activity
 * when it closes.
 */
package com.lanvalix.av.dialog

import android.os.Bundle
import app.res.LayoutRes
import base.widget.activity.BaseTransitionActivity
import com.lanvalix.av.callback.AvCallDialogCallback
import com.lanvalix.av.model.AvData

class AlertDialogAvCallActivity : BaseTransitionActivity(), AvCallDialogCallback {

    /**
     * ---------------------------------------- 生命周期 ----------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment state is not restored; the dialog is always shown again from the intent.
        super.onCreate(null)
        setContentView(LayoutRes.md_activity_dialog_av_call)
        initTransition()

        // Throws if the extra is missing or is not an AvData.
        val avData = intent.getSerializableExtra("data") as AvData

        // 弹窗
        AvCallDialog.show(this, avData)
    }

    /**
     * ---------------------------------------- AvCallDialogCallback ----------------------------------------
     */
    override fun onAvCallInvite(avCallInviteTimestamp: String) {
    }

}
