package com.telvora.base_lib.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.telvora.base_lib.R

/**
 * A message with two buttons (left and right), or with one (the middle one) in single mode. A click
 * on a button calls its listener, then closes the dialog. Texts not set keep the layout's.
 */
class NormalAlertDialog private constructor(builder: Builder) :
    Dialog(builder.context, R.style.NormalDialogStyle) {

    init {
        setContentView(R.layout.widget_dialog_normal)
        // Callers turn this off to leave the buttons as the only way out, so the back key is off
        // then too.
        setCancelable(builder.canceledOnTouchOutside)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        setOnDismissListener(builder.dismissListener)
        findViewById<TextView>(R.id.dialog_normal_content).text = builder.contentText
        val leftButton = findViewById<TextView>(R.id.dialog_normal_leftbtn)
        val rightButton = findViewById<TextView>(R.id.dialog_normal_rightbtn)
        val midButton = findViewById<TextView>(R.id.dialog_normal_midbtn)
        if (builder.singleMode) {
            leftButton.visibility = View.GONE
            findViewById<View>(R.id.dialog_normal_line).visibility = View.GONE
            rightButton.visibility = View.GONE
            midButton.visibility = View.VISIBLE
            builder.singleButtonText?.let { midButton.text = it }
            midButton.setOnClickListener {
                builder.singleListener?.onClick(it)
                dismiss()
            }
        } else {
            builder.leftButtonText?.let { leftButton.text = it }
            builder.rightButtonText?.let { rightButton.text = it }
            leftButton.setOnClickListener {
                builder.onclickListener?.clickLeftButton(it)
                dismiss()
            }
            rightButton.setOnClickListener {
                builder.onclickListener?.clickRightButton(it)
                dismiss()
            }
        }
    }

    class Builder(internal val context: Context) {
        internal var contentText: String = ""
        internal var leftButtonText: String? = null
        internal var rightButtonText: String? = null
        internal var onclickListener: DialogOnClickListener? = null
        internal var singleMode = false
        internal var singleButtonText: String? = null
        internal var singleListener: View.OnClickListener? = null
        /**
         * Tapping outside or the back key closes the dialog unless this is set false.
         */
        internal var canceledOnTouchOutside = true
        internal var dismissListener: DialogInterface.OnDismissListener? = null

        fun setContentText(text: String) = apply { contentText = text }

        fun setLeftButtonText(text: String) = apply { leftButtonText = text }

        fun setRightButtonText(text: String) = apply { rightButtonText = text }

        fun setOnclickListener(listener: DialogOnClickListener) = apply { onclickListener = listener }

        fun setSingleMode(single: Boolean) = apply { singleMode = single }

        fun setSingleButtonText(text: String) = apply { singleButtonText = text }

        fun setSingleListener(listener: View.OnClickListener) = apply { singleListener = listener }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun setDismissListener(listener: DialogInterface.OnDismissListener) = apply { dismissListener = listener }

        fun build() = NormalAlertDialog(this)
    }
}
