/*
 * Lets the user pick SMS or password verification from two highlighted options and reports the
 * choice through the delegate callback. bindViews looks up the views and runs as the first step of
 * onViewCreated, because the styling and listeners after it work on those fields. isSmsSelected is
 * the only state: the option clicks update it together with the highlight, and the confirm click
 * reads it.
 */
package com.lanvalix.md.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import base.common.utils.setRoundedBackground
import base.widget.dialog.BaseFeaturedDialogFragment
import widget.ui.textview.MicoTextView

class VerifySelectDialog(val delegate: (isSmsVerify: Boolean) -> Boolean = { false }) : BaseFeaturedDialogFragment() {

    private var rootLayout: ConstraintLayout?= null
    private var smsLayout: LinearLayout?= null
    private var passwordLayout: LinearLayout?= null
    private var closeView: ImageView?= null
    private var confirmView: MicoTextView?= null


    // Any id missing from the layout leaves its field null, and the later safe calls then skip
    // that view.
    fun bindViews(view: View){
        rootLayout = view.findViewById(R.id.constraint_verify_root)
        smsLayout = view.findViewById(R.id.linear_sms)
        passwordLayout = view.findViewById(R.id.linear_password)
        closeView = view.findViewById(R.id.image_view_close)
        confirmView = view.findViewById(R.id.confirm)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_verify
    }

    // Starts true, matching the highlighted SMS style applied first in onViewCreated.
    private var isSmsSelected: Boolean = true;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        rootLayout?.let {
            it.setRoundedBackground(20.0f, R.color.white)
        }
        smsLayout?.let {
            it.setRoundedBackground(8.0f, R.color.color266050FF, 2.0f, R.color.color6050FF)
        }
        passwordLayout?.let {
            it.setRoundedBackground(8.0f, R.color.white, 2.0f, R.color.colorD4D4D4)
        }

        setFeatureEnabled(false)
        closeView?.setOnClickListener {
            dismiss()
        }
        smsLayout?.setOnClickListener {
            // This only acts when the other option is selected, so repeated clicks on the current
            // choice change nothing; the password handler below mirrors this.
            if(!isSmsSelected){
                smsLayout?.let{
                    it.setRoundedBackground(8.0f, R.color.color266050FF, 2.0f, R.color.color6050FF)
                }
                passwordLayout?.let{
                    it.setRoundedBackground(8.0f, R.color.white, 2.0f, R.color.colorD4D4D4)
                }
                isSmsSelected = true
            }
        }

        passwordLayout?.setOnClickListener {
            if(isSmsSelected){
                passwordLayout?.let{
                    it.setRoundedBackground(8.0f, R.color.color266050FF, 2.0f, R.color.color6050FF)
                }
                smsLayout?.let{
                    it.setRoundedBackground(8.0f, R.color.white, 2.0f, R.color.colorD4D4D4)
                }
                isSmsSelected = false
            }
        }

        confirmView?.setOnClickListener(View.OnClickListener {
            // The dialog is dismissed before the delegate runs with the choice, and the delegate's
            // Boolean result is ignored.
            dismiss()
            delegate.invoke(isSmsSelected)
        })

    }
}
