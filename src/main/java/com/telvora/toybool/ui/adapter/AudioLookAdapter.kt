/*
 * List adapter that binds each AudioLookData item to the adapter_audio row through data binding.
 */
package com.telvora.toybool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telvora.toybool.R
import com.telvora.toybool.bean.AudioLookData
import com.telvora.toybool.databinding.AdapterAudioBinding

class AudioLookAdapter(data: MutableList<AudioLookData>) :
    BaseQuickAdapter<AudioLookData, BaseDataBindingHolder<AdapterAudioBinding>>(
        R.layout.adapter_audio, data
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterAudioBinding>, item: AudioLookData) {
        holder.dataBinding?.let {
            it.info = item
            // Applying the binding at once stops a recycled row from briefly showing the previous
            // item's values.
            it.executePendingBindings()
        }
    }
}
