/*
 * Shows a dialog that asks the user either to set a password or to enter one, depending on the
 * integer "type" the factory stores in its arguments. onViewCreated binds and styles the views,
 * then wires three listeners: a status icon that masks or reveals the text, a text watcher that
 * allows confirmation only while the field is non-empty, and a confirm button that passes the
 * typed text to the delete callback. The canConfirm flag is the state that the watcher and the
 * confirm click share.
 */
package com.lanvalix.md.dialog

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import base.common.utils.ResourceUtils
import base.common.utils.setRoundedBackground
import base.widget.dialog.BaseFeaturedDialogFragment
import widget.ui.view.MultiStatusImageView
import widget.ui.view.TextWatcherAdapter

/**
 * 设置/输入密码弹窗
 */
class SetPasswordDialog(delete: (String)->Boolean = { false }) : BaseFeaturedDialogFragment(){

    companion object Factory {
        /**
         * The mode goes into the arguments Bundle, while the callback goes straight to the
         * constructor and is kept in the delete property.
         */
        fun newInstance(type: Int, delete: (String)->Boolean) : SetPasswordDialog{
            val ret = SetPasswordDialog(delete)
            val arguments = Bundle()
            arguments.putInt("type", type)
            ret.arguments = arguments
            return ret
        }
    }

    private var rootLayout: ConstraintLayout?= null
    private var inputLayout: LinearLayout?= null
    private var closeView: ImageView ?= null
    private var passwordInput: EditText?= null
    private var titleView: TextView ?= null
    private var tipsView: TextView ?= null
    private var confirmView: TextView ?= null
    private var statusView: MultiStatusImageView ?= null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_set_password
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = view.findViewById(R.id.constraint_verify_root)
        inputLayout = view.findViewById(R.id.linear_input_password)
        closeView = view.findViewById(R.id.image_view_close)
        passwordInput = view.findViewById(R.id.edit_text_password)
        rootLayout?.let {
            it.setRoundedBackground(20.0f, R.color.white)
        }

        inputLayout?.let {
            it.setRoundedBackground(8.0f, R.color.colorF5F7F9)
        }

        closeView?.setOnClickListener(View.OnClickListener {
            dismiss()
        })

        // The field starts masked; the status icon listener below switches between this and plain
        // text.
        passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()

        statusView = view.findViewById(R.id.id_psw_status_msiv)
        titleView = view.findViewById(R.id.title)
        tipsView = view.findViewById(R.id.tips)
        confirmView = view.findViewById(R.id.tx_confirm)

        statusView?.let {
            it.setOnClickListener(View.OnClickListener {
                statusView?.toggleImageStatus()
                // The status is read after toggling, so a positive status means the text should
                // now be visible; a null view counts as masked.
                val isSelected = statusView?.isPositiveStatus ?: false

                // The cursor end is saved before the transformation method is swapped and restored
                // afterwards, falling back to 0 if the field is missing.
                val selction = passwordInput?.selectionEnd
                passwordInput?.transformationMethod = if(isSelected){
                    HideReturnsTransformationMethod.getInstance()
                }else{
                    PasswordTransformationMethod.getInstance()
                }

                passwordInput?.setSelection(selction ?: 0)
            })
        }

        // getInt returns 0 when the key is absent, so any value other than 1 or 2 matches no
        // branch and the title and tips keep their layout state.
        when(arguments?.getInt("type")){
            1 ->{
                titleView?.text = ResourceUtils.getString(R.string.set_up_password)
                tipsView?.visibility = View.GONE
            }
            2 ->{
                titleView?.text = ResourceUtils.getString(R.string.enter_your_password)
                tipsView?.visibility = View.VISIBLE
            }
        }

        confirmView?.let {
            it.setOnClickListener(View.OnClickListener {
                // Clicks do nothing until the watcher has seen non-empty text; the callback's
                // Boolean result is not used and the dialog stays open.
                if(canConfirm){
                    val pwd = passwordInput?.text?.toString() ?: ""
                    delete(pwd)
                }
            })
        }

        confirmView?.let {
            it.setRoundedBackground(8.0f, R.color.colorD4D4D4)
        }

        passwordInput?.addTextChangedListener(object : TextWatcherAdapter(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Example: typing one character gives length 1, which enables confirm with the
                // filled drawable; deleting it gives 0, which restores the grey background set
                // above.
                if(s?.length ?: 0 > 0){
                    confirmView?.background = ResourceUtils.getDrawable(R.drawable.btn_6050ff_r8)
                    canConfirm = true
                }else{
                    confirmView?.setRoundedBackground(8.0f, R.color.colorD4D4D4)
                    canConfirm = false

                }
            }
        })
    }

    // Starts false to match the grey confirm background applied in onViewCreated.
    private var canConfirm = false

    var delete: (String)->Boolean = delete
        private set
}
