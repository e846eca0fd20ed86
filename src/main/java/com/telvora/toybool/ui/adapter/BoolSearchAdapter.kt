/*
 * Adapter for BLE scan results. It shows each device's binding and colours its name and address
 * yellow when its MAC matches the device held in appViewModel, and white otherwise.
 */
package com.telvora.toybool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clj.fastble.data.BleDevice
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.databinding.AdapterBoolSearchBinding

class BoolSearchAdapter(data: MutableList<BleDevice>) :
    BaseQuickAdapter<BleDevice, BaseDataBindingHolder<AdapterBoolSearchBinding>>(
        R.layout.adapter_bool_search, data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterBoolSearchBinding>,
        item: BleDevice
    ) {
        holder.dataBinding?.let {
            it.info = item
            it.executePendingBindings()

            // The null check comes first, so when no device is stored no row matches and every row
            // stays white.
            if (appViewModel.bleDevice != null && item.mac == appViewModel.bleDevice?.mac) {
                it.tvName.setTextColor(context.resources.getColor(R.color.yellow))
                it.tvAddress.setTextColor(context.resources.getColor(R.color.yellow))
            } else {
                it.tvName.setTextColor(context.resources.getColor(R.color.white))
                it.tvAddress.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }
}
