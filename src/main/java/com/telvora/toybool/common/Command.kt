/*
 * Holds the fixed command strings as compile-time constants, so callers get each literal inlined
 * and Command keeps no state and needs no call order. Every value is a 20-character hex text of
 * ten bytes that starts with 55AA06 and ends with AA. Several names share one literal, so code
 * that compares strings against these constants cannot tell those names apart.
 */
package com.telvora.toybool.common

object Command {
    /**
     * TURN_ON and TURN_OFF differ only in the sixth byte, 01 versus 02; TRACK_ON and TRACK_OFF
     * below follow the same pattern.
     */
    const val TURN_ON = "55AA06010101000000AA"
    const val TURN_OFF = "55AA06010102000000AA"
    /**
     * This AUDIO_FILE_CODE is a hex command, not the key of the same name in SpCommon, so the two
     * cannot be swapped.
     */
    const val AUDIO_GET_FILE = "55AA06031900000000AA"
    const val AUDIO_FILE_CODE = "55AA06031800000000AA"
    const val STAB = "55AA06010500000000AA"
    const val LOCKUP = "55AA06010400000000AA"
    const val DRAG = "55AA06010700000000AA"
    const val FORCE = "55AA06010800000000AA"
    const val BLATER = "55AA06010200000000AA"
    const val CLASH = "55AA06010300000000AA"
    const val SWING = "55AA06010900000000AA"
    const val MELT = "55AA06010600000000AA"
    /**
     * Same literal as CLASH_ON, so a when on the string takes whichever of the two branches comes
     * first.
     */
    const val RESET_LIGHT = "55AA060501FFFFFFFFAA"


    /**
     * Each UP/DOWN pair here differs only in the sixth byte, 00 for UP and 01 for DOWN.
     */
    const val SOUND_FONT_UP = "55AA06010D00000000AA"
    const val SOUND_FONT_DOWN = "55AA06010D01000000AA"
    const val BLADE_COLOR_UP = "55AA06010C00000000AA"    // 刀身颜色--上一个
    const val BLADE_COLOR_DOWN = "55AA06010C01000000AA"  // 刀身颜色--下一个
    const val BOOT_EFFECT_UP = "55AA06010B00000000AA"    // 刀柄灯效--上一个
    const val BOOT_EFFECT_DOWN = "55AA06010B01000000AA"  // 刀柄灯效--下一个
    const val BLADE_EFFECT_UP = "55AA06010E00000000AA"   // 刀身灯效--上一个
    const val BLADE_EFFECT_DOWN = "55AA06010E01000000AA" // 刀身灯效--下一个
    const val TRACK_ON = "55AA06010A01000000AA"          // 音轨播放
    const val TRACK_OFF = "55AA06010A02000000AA"         // 音轨停止

    const val VOLUME_SILENCE = "55AA06010F01000000AA"    // 静音
    const val VOLUME_LOW = "55AA06010F02000000AA"        // 音量小
    const val VOLUME_HIGH = "55AA06010F03000000AA"       // 音量大
    const val VOLUME_DOUBLE_SILENCE = "55AA06010F04000000AA"  // 倍音静音
    /**
     * Same literal as VOLUME_DOUBLE_SILENCE, and VOLUME_DOWN equals VOLUME_DOUBLE_20, so either
     * name of a pair sends identical bytes.
     */
    const val VOLUME_UP = "55AA06010F04000000AA"         // 音量增加
    const val VOLUME_DOWN = "55AA06010F05000000AA"       //  音量降低
    const val VOLUME_DOUBLE_20 = "55AA06010F05000000AA"  //  倍音20
    const val VOLUME_DOUBLE_50 = "55AA06010F06000000AA"  // 倍音50
    const val VOLUME_DOUBLE_80 = "55AA06010F07000000AA"  // 倍音80
    const val VOLUME_DOUBLE_100 = "55AA06010F08000000AA" // 倍音100
    const val VOLUME_CHECK = "55AA06011000000000AA"      // 音量踩刀
    const val MOVE_INIT = "55AA06011400000000AA"         // 进入姿态模式,进入摇晃模式
    const val EXIT_MOVE = "55AA06011100000000AA"         // 退出姿态模式，退出摇晃模式

    const val LIGHT_START = "55AA06020300000000AA"       // 开始调灯
    const val LIGHT_COLOR = "55AA06020400000000AA"       // 调整灯光颜色
    const val LIGHT_CHOOSE = "55AA06020500000000AA"      // 完成灯光
    const val LIGHT_CANCEL = "55AA06020600000000AA"      // 取消调灯
    const val LIGHT_RESET = "55AA06020700000000AA"       // 重置亮度灯
    const val LIGHT_FILE_CODE = "55AA06020800000000AA"   // 再灯语情况下获取文件
    const val LIGHT_GET_FILE = "55AA06020A00000000AA"
    const val BLE_CONNECTED = "55AA06012000000000AA"     // 蓝牙连接
    const val PARAM_GET = "55AA0604D000000000AA"         // 获取系统参数
    const val PARAM_RESET = "55AA06041000000000AA"       // 系统参数恢复出厂设置
    const val CURRENT_UPLOAD_CODE = "55AA0602C005000000AA"
    const val SETUP_INIT = "55AA06051500000000AA"        // 传感器初始化

    const val EXIT_LIGHT = "55AA0602A100000000AA"
    const val EXIT = "55AA06060400000000AA"
    const val COLOR_PALETTE_EXIT = "55AA06040610000000AA"
    /**
     * With RESET_LIGHT these resets share the FFFFFFFF tail and step the fifth byte from 01 to 05;
     * RESET_VOICE_STYLE equals CLASH_OFF, RESET_VOICE equals MONTION_CONTROL_ON and RESET_KINECT
     * equals MONTION_CONTROL_OFF.
     */
    const val RESET_VOICE_STYLE="55AA060502FFFFFFFFAA"
    const val RESET_VOICE="55AA060503FFFFFFFFAA"
    const val RESET_KINECT="55AA060504FFFFFFFFAA"
    const val RESET_ALL="55AA060505FFFFFFFFAA"

    /**
     * Each VOICE_ name is followed by its _CHANGE partner, whose fifth byte is one higher, such as
     * 03 and 04 for HUM.
     */
    const val VOICE_HUM = "55AA06030300000000AA"             // （大哼）
    const val VOICE_HUM_CHANGE = "55AA06030400000000AA"      // (大哼声切换)
    const val VOICE_BLST = "55AA06030500000000AA"            //（挥刀）
    const val VOICE_BLST_CHANGE = "55AA06030600000000AA"     // (挥刀声切换)
    const val VOICE_CLSH = "55AA06030700000000AA"            //（碰撞）
    const val VOICE_CLSH_CHANGE = "55AA06030800000000AA"     // (碰撞声切换)
    const val VOICE_LOCKUP = "55AA06030900000000AA"          // 锁死
    const val VOICE_LOCKUP_CHANGE = "55AA06030A00000000AA"   // 锁死声切换
    const val VOICE_MELT = "55AA06030B00000000AA"            // 熔断
    const val VOICE_MELT_CHANGE = "55AA06030C00000000AA"     // 熔断声切换
    const val VOICE_OUT = "55AA06030D00000000AA"             // 飞轮（点亮声）
    const val VOICE_OUT_CHANGE = "55AA06030E00000000AA"      // 飞轮声切换
    const val VOICE_IN = "55AA06030F00000000AA"              //   (点灭声)
    const val VOICE_IN_CHANGE = "55AA06031000000000AA"       // 点灭声切换
    const val VOICE_DRAG  ="55AA06031100000000AA"            // 拖拽
    const val VOICE_DRAG_CHANGE ="55AA06031200000000AA"      // 拖拽声切换
    const val VOICE_FORCE = "55AA06031300000000AA"           //   (推击)(重击)
    const val VOICE_FORCE_CHANGE = "55AA06031400000000AA"    // 推击声切换
    const val VOICE_TRACK = "55AA06031500000000AA"           // 复原音轨
    const val VOICE_TRACK_CHANGE = "55AA06031600000000AA"    // 复原音轨切换
    const val VOICE_RESET = "55AA06031700000000AA"

    /**
     * ON and OFF take consecutive fifth-byte values, such as A5 and A6 for HUM, and CLASH_ON and
     * CLASH_OFF reuse the reset literals.
     */
    const val HUM_ON = "55AA0605A5FFFFFFFFAA"           //打开哼刀
    const val HUM_OFF = "55AA0605A6FFFFFFFFAA"          // 关闭哼刀
    const val SWNG_ON = "55AA0605A3FFFFFFFFAA"          //  打开摇晃控制
    const val SWNG_OFF = "55AA0605A4FFFFFFFFAA"         // 关闭摇晃控制
    const val CLASH_ON = "55AA060501FFFFFFFFAA"         // 打开碰撞控制
    const val CLASH_OFF = "55AA060502FFFFFFFFAA"        // 关闭碰撞控制

    const val SWING_LIGHT_ON ="55AA0605A9FFFFFFFFAA"    // 打开飞轮控制
    const val SWING_LIGHT_OFF ="55AA0605AAFFFFFFFFAA"   // 关闭飞轮控制
    const val RAIN_LIGHT_ON ="55AA0605A7FFFFFFFFAA"     // 打开水冷控制
    const val RAIN_LIGHT_OFF ="55AA0605A8FFFFFFFFAA"    // 关闭水冷控制

    /**
     * These two differ only in the fifth byte, 01 versus 02, and are the only values whose fourth
     * byte is 99.
     */
    const val FEEDBACK_CORRECT = "55AA069901FFFFFFFFAA"
    const val FEEDBACK_error= "55AA069902FFFFFFFFAA"
    const val MONTION_CONTROL_ON ="55AA060503FFFFFFFFAA"
    const val MONTION_CONTROL_OFF ="55AA060504FFFFFFFFAA"
    /**
     * Both share the fourth byte 06 with EXIT and differ from each other only in the fifth byte,
     * 07 versus 06.
     */
    const val RESET_SOFT= "55AA06060700000000AA"
    const val RESET_VERSION= "55AA06060600000000AA"
}
