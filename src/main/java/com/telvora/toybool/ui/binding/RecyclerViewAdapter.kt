/*
 * Binds a RecyclerView from the XML attributes adapter, emptyView, layoutManager and
 * itemDecoration, and sets the adapter last. Whichever optional attribute is absent gets a
 * default: a vertical linear layout manager, a vertical divider or an inflated empty layout.
 */
package com.telvora.toybool.ui.binding

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvora.toybool.R

object RecyclerViewAdapter {
    @JvmStatic
    @BindingAdapter(
        value = ["adapter", "emptyView", "layoutManager", "itemDecoration"],
        requireAll = false
    )
    fun linearAdapter(
        view: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        emptyView: View?,
        linearLayoutManager: LinearLayoutManager?,
        itemDecoration: RecyclerView.ItemDecoration?
    ){
        // Without a layoutManager attribute the list falls back to a vertical LinearLayoutManager
        // built on the view's context.
        if (linearLayoutManager==null){
            view.layoutManager = LinearLayoutManager(view.context)
        }else{
            view.layoutManager = linearLayoutManager
        }
        if (itemDecoration==null){
            view.addItemDecoration(DividerItemDecoration(view.context,DividerItemDecoration.VERTICAL))
        }else{
            view.addItemDecoration(itemDecoration)
        }
        if (emptyView==null){
            // The layout is inflated with no parent, so it is a standalone view handed to the
            // quick adapter as its empty view.
            val emptyLayout = LayoutInflater.from(view.context).inflate(R.layout.adapter_empty, null)
            adapter.setEmptyView(emptyLayout)
        }else{
            adapter.setEmptyView(emptyView)
        }
        view.adapter = adapter
    }
}
