/*
 * Keeps at most one non-cancelable progress dialog in a shared field, so show, setProgress and
 * dismiss all act on the same instance. show replaces any open dialog, fills in the message and
 * wires the cancel text. setProgress rewrites the message later, and dismiss closes the dialog and
 * clears the field.
 */
package com.telvora.toybool.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.telvora.base_lib.ext.visibleOrGone
import com.telvora.toybool.R
import com.telvora.toybool.listener.FileUploadListener

object ProgressDialogUtils {
    private var loadingDialog: MaterialDialog? = null

    fun show(
        activity: FragmentActivity,
        message: String = "Loading...",
        listener: FileUploadListener? = null
    ) {
        // Closes a dialog left from an earlier show, so it is not orphaned when the field is
        // overwritten.
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog(activity)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(
                viewRes = R.layout.layout_custom_progress_dialog_view, scrollable = false,
            )
            .lifecycleOwner(activity)

        loadingDialog?.getCustomView()?.let {
            it.findViewById<TextView>(R.id.loading_tips).text = message
            val cancelTextView = it.findViewById<TextView>(R.id.tv_cancel)
            cancelTextView.visibleOrGone(true)
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                // Dismisses first, then tells the listener, which may be null.
                dismiss()
                listener?.onUploadCancel()
            }
        }
        loadingDialog?.show()
    }

    fun setProgress(message: String) {
        // Does nothing once dismiss has cleared the field.
        loadingDialog?.getCustomView()?.let {
            it.findViewById<TextView>(R.id.loading_tips).text = message
        }
    }

    fun dismiss() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

}
