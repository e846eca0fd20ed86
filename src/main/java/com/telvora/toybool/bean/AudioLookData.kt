/*
 * Names a sound together with the hex command strings that start and stop it.
 */
package com.telvora.toybool.bean

data class AudioLookData(
        var name:String,//: "triple_beep",
        var playCommand:String,//: "AA55AA551140AA4AA4400AAAAAAAAAAAAAAAAA4106000401AAAAAAEB",
        var stopCommand:String//: "AA55AA55114104AAAAAAAAAAAAAAAAAAAAAAAAAA000A020400000003"
)
