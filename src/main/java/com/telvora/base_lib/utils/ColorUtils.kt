package com.telvora.base_lib.utils

import android.graphics.Color

object ColorUtils {

    /**
     * "#RRGGBB" or "#AARRGGBB" (or a colour name Color knows) to a colour int; anything else throws
     * IllegalArgumentException.
     */
    fun parseColor(color: String): Int {
        return Color.parseColor(color)
    }
}
