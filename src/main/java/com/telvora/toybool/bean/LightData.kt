/*
 * A selectable light option, Serializable so it can be passed in a Bundle.
 */
package com.telvora.toybool.bean

import java.io.Serializable

data class LightData(val code:String,//": "L1",
                val desc:String,//": "100Brightness",
                var isSelect: Boolean)
    :Serializable
