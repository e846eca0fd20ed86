package com.telvora.base_lib.view

import android.view.View

/**
 * The two buttons of a NormalAlertDialog; the dialog closes after either is handled.
 */
interface DialogOnClickListener {

    fun clickLeftButton(view: View?)

    fun clickRightButton(view: View?)
}
