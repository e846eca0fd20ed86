/*
 * List adapter for blade effect items that can show a delete control and highlights one row. The
 * highlighted row is the one whose position equals currentPos.
 */
package com.telvora.toybool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telvora.toybool.R
import com.telvora.toybool.bean.PublicBean
import com.telvora.toybool.databinding.AdapterBladeEffectBinding

class BladeEffectAdapter(data: MutableList<PublicBean>, val showDelete: Boolean = false) :
    BaseQuickAdapter<PublicBean, BaseDataBindingHolder<AdapterBladeEffectBinding>>(
        R.layout.adapter_blade_effect, data
    ) {
    /**
     * -1 means no row is highlighted. The caller sets this field and then refreshes the rows.
     */
    var currentPos: Int = -1

    override fun convert(
        holder: BaseDataBindingHolder<AdapterBladeEffectBinding>,
        item: PublicBean
    ) {
        holder.dataBinding?.let {
            it.info = item
            it.showDelete = showDelete

            // Both branches set a background because recycled holders keep the drawable from their
            // previous row.
            if (currentPos == holder.adapterPosition) {
                it.root.setBackgroundResource(R.drawable.shape_btn_normal_light)
            } else {
                it.root.setBackgroundResource(R.drawable.shape_btn_normal)
            }

            it.executePendingBindings()
        }
    }
}
