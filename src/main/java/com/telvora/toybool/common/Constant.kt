/*
 * Defines language codes, style page addresses and edition names as compile-time constants; each
 * V2 address differs from its NORMAL counterpart only by one extra path segment.
 */
package com.telvora.toybool.common

object Constant {
    const val LANGUAGE_ZH = "zh"
    const val LANGUAGE_EN = "en"
    const val TAG_EFFECT_V2 = "https://www.style-editor.example/Styles/v4max/SimpleEditorM"
    const val TAG_EFFECT_NORMAL = "https://www.style-editor.example/Styles/SimpleEditorM"
    const val TAG_SHOW_V2 = "https://www.style-gallery.example/Styles/v4max/ShowStyle"
    const val TAG_SHOW_NORMAL = "https://www.style-gallery.example/Styles/ShowStyle"
    object VERSION{
        const val PRO = "pro"
        const val PRO_v2 = "pro_v2"
    }
}
