/*
 * Names the string keys under which values such as the token, username and password are stored;
 * AUDIO_FILE_CODE and LIGHT_FILE_CODE here are key names, unlike the same-named hex commands in
 * Command.
 */
package com.telvora.toybool.common

object SpCommon {
    const val TOKEN = "token"
    const val BOOL_MAC = "bool_mac"
    const val BOOL_MAC_NAME = "bool_mac_name"
    const val AUDIO_FILE_CODE = "audio_file_code"
    const val LIGHT_FILE_CODE = "light_file_code"

    const val AUDIO_DATA = "audio_data"
    const val LIGHT_DATA = "light_data"

    const val AUDIO_UPLOAD = "audio_upload"
    const val EFFECT_UPLOAD = "effect_upload"

    const val LIVE_BOOL_STATUS = "live_bool_status"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val MOVE_OPEN ="move_open"
}
