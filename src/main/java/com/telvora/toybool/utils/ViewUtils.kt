/*
 * Flashes a view as touch feedback by animating its alpha from 0.3 back to 1.
 */
package com.telvora.toybool.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object ViewUtils {

    fun clickAlpha(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f)
        ).start()
    }
}
