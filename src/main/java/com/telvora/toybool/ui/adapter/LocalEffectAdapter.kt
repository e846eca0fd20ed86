/*
 * Adapter for saved light effects. It passes each row the selected position, the row's own
 * position and the delete flag, then gives the name label a background that cycles through four
 * colours.
 */
package com.telvora.toybool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telvora.toybool.R
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.databinding.AdapterLocalEffectBinding

class LocalEffectAdapter(data: MutableList<LightData>, var showDelete: Boolean = false) :
    BaseQuickAdapter<LightData, BaseDataBindingHolder<AdapterLocalEffectBinding>>(
        R.layout.adapter_local_effect, data
    ) {
    /**
     * The order matters: row position modulo 4 picks from this list.
     */
    val colors = mutableListOf<Int>(
        R.drawable.shape_rect_green,
        R.drawable.shape_rect_yellow,
        R.drawable.shape_rect_red,
        R.drawable.shape_rect_blue,
    )
    /**
     * -1 means nothing is selected. Each row receives this value as currentPos.
     */
    var selectPos = -1

    override fun convert(
        holder: BaseDataBindingHolder<AdapterLocalEffectBinding>,
        item: LightData
    ) {
        holder.dataBinding?.let {
            it.info = item
            it.currentPos = selectPos
            it.pos = holder.adapterPosition
            it.showDelete = showDelete
            it.executePendingBindings()

            // For example, position 5 gives 5 % 4 = 1, so shape_rect_yellow, and position 4 wraps
            // back to green.
            it.tvName.setBackgroundResource(colors[holder.adapterPosition % 4])
        }
    }
}
