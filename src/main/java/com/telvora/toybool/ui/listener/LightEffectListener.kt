package com.telvora.toybool.ui.listener

import com.telvora.toybool.bean.LightData

/**
 * 灯效
 */
interface LightEffectListener {

    /**
     * 选中/取消选中 灯效
     */
    fun onEffectSelectChange(data: LightData, select: Boolean)
}
