/*
 * Shows a dialog where the user types a custom gift count. Each text change is parsed by
 * GiftsendFactory.resolveGiftsendCount into mNum, and the confirm button is enabled only while
 * mNum is above zero. The confirm button or the keyboard's Done key passes the count, capped at
 * the type's maximum, to the Callback and then dismisses. Dismissing clears focus and closes the
 * soft keyboard. Detaching drops the callback and cancels any pending keyboard-open runnable.
 */
package com.live.bottommenu.giftpanel.gift.giftsend

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import app.res.IdRes2
import app.res.LayoutRes2

import base.widget.dialog.core.BaseDialog

import kotlin.math.min

import widget.ui.view.utils.KeyboardUtils
import widget.ui.view.utils.ViewUtil

class GiftsendComobCstmDialog(context: Context, private val giftsendType: Int) : BaseDialog(context), View.OnClickListener {

    interface Callback {
        fun onResult(num: Int)
    }

    /**
     * Matches the run of leading zeros, which resolveGiftsendCount strips, so "007" becomes "7".
     */
    private val mRegex = "^0*".toRegex()

    private var editText: EditText? = null
    private var confirmBtn: View? = null

    private var mCallback: Callback? = null
    /**
     * Last parsed count; stays 0 until the user types a valid number.
     */
    private var mNum: Int = 0
    override fun onClick(v: View) {
        val vid = v.id
        when (vid) {
            IdRes2.id_comobnum_setup_back_iv -> dismiss()
            IdRes2.id_comobnum_setup_confirm_btn -> performConfirm(true)
        }
    }

    /**
     * The button path passes true and skips the zero check, since that button is only enabled
     * while mNum > 0. The Done-key path passes false, so an empty or zero entry is ignored and the
     * dialog stays open.
     */
    private fun performConfirm(trueAllowZero: Boolean) {
        if (!trueAllowZero && mNum <= 0) {
            return
        }
        // Caps the count again at the type's maximum, so 1500 for a big gift is sent as 999.
        mCallback?.onResult(min(mNum, GiftsendFactory.getGiftsendMaxCount(giftsendType)))
        dismiss()
    }

    override fun onCreate0(savedInstanceState: Bundle?) {
        super.onCreate0(savedInstanceState)
        setContentView(LayoutRes2.dialog_giftsend_comob_cstm)
        editText = findViewById<EditText>(IdRes2.id_comobnum_setup_et)
        confirmBtn = findViewById<View>(IdRes2.id_comobnum_setup_confirm_btn)
        val backBtn = findViewById<View>(IdRes2.id_comobnum_setup_back_iv)
        ViewUtil.setOnClickListener(this, backBtn, confirmBtn)

        // The helper returns the EditText, which lets the editor-action listener be chained onto
        // the same field.
        editText?.doAfterTextChanged {
            // resolveGiftsendCount may rewrite the field, for example by removing zeros or
            // replacing the text with the maximum. That rewrite fires this watcher again with the
            // corrected text.
            mNum = GiftsendFactory.resolveGiftsendCount(editText, giftsendType, it?.toString()?.trim(), mRegex)
            ViewUtil.setEnabled(confirmBtn, mNum > 0)
        }?.setOnEditorActionListener { v, actionId, event ->
            var consume = false
            // Only the Done action is consumed. Other IME actions fall through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                performConfirm(false)
                consume = true
            }
            consume
        }
        // Starts disabled because the field is empty and mNum is 0.
        ViewUtil.setEnabled(confirmBtn, false)
        // Posted, so the keyboard opens only once the field has been laid out in the window.
        editText?.post(showKeyboardRunnable)
    }

    /**
     * The keyboard is closed before the dialog goes away, so it does not stay on screen
     * afterwards.
     */
    override fun dismiss() {
        editText?.let {
            it.clearFocus()
            KeyboardUtils.closeSoftKeyboard(context, it)
        }
        super.dismiss()
    }

    private fun EditText.doAfterTextChanged(block: (editable: Editable?) -> Unit): EditText {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                block(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        return this
    }

    private val showKeyboardRunnable = Runnable {
        KeyboardUtils.openSoftKeyboard(editText)
    }

    /**
     * Clearing the callback stops any later result from reaching the caller. Removing the runnable
     * stops a keyboard-open that was still queued.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCallback = null
        editText?.removeCallbacks(showKeyboardRunnable)
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }
}
