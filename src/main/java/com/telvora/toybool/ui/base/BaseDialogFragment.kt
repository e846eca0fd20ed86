/*
 * Dialog fragment base that inflates the subclass layout, binds it with data binding, creates a
 * view model and links the view model's showDialog and dismissDialog events to the shared loading
 * extensions. onViewCreated sets the order: vm and activity are assigned first, then initView,
 * initListener and createObserver run, so those subclass hooks can already use both. Outside taps
 * do not cancel the dialog.
 */
package com.telvora.toybool.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.getVmClazz
import com.telvora.toybool.ext.dismissLoadingExt
import com.telvora.toybool.ext.showLoadingExt

abstract class BaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var vm: VM
    /**
     * Nullable because DataBindingUtil.bind returns a nullable result; it is set in onCreateView,
     * before onViewCreated runs.
     */
    var mDataBinding: DB? = null
    lateinit var activity: AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(getLayoutId(), container, false)
        mDataBinding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the instance to this fragment, so it is not shared with
        // the host activity.
        vm = ViewModelProvider(this).get(getVmClazz(this))
        // Any host that is not an AppCompatActivity makes this cast throw ClassCastException.
        activity = context as AppCompatActivity
        initView(savedInstanceState)
        initListener()
        createObserver()
        dialog?.setCanceledOnTouchOutside(false)
        // Registered after the subclass hooks; the observers use viewLifecycleOwner, so they stop
        // when the dialog's view is destroyed.
        registerUIChange()
        dialog?.setOnDismissListener {

        }
    }

    /**
     * 注册UI 事件
     */
    private fun registerUIChange() {
        //显示弹窗
        vm.uiObserver.showDialog.observe(viewLifecycleOwner, Observer {
            showLoadingExt()
        })
        //关闭弹窗
        vm.uiObserver.dismissDialog.observe(viewLifecycleOwner, Observer {
            dismissLoadingExt()
        })
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initListener()
}
