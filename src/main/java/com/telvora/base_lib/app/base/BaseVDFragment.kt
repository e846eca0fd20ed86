/*
 * Base fragment that inflates a data-binding layout, obtains a fragment-scoped ViewModel and
 * routes its UI events to abstract handlers. onAttach stores the host activity and onCreateView
 * inflates the binding. onViewCreated resets isFirst, creates vm and registers observers, then
 * calls initView, createObserver, onVisible and initListener in that order. lazyLoadData is
 * reached either from a delayed post or from setUserVisibleHint, both guarded by isFirst.
 */
package com.telvora.base_lib.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telvora.base_lib.ext.getVmClazz
import com.telvora.base_lib.network.exception.AppException

abstract class BaseVDFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mActivity: AppCompatActivity
    lateinit var vm: VM
    lateinit var mDataBinding: DB
    private var isFirst = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    /**
     * 创建VM实例
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // Scoped to this fragment, so vm is not shared with the host activity or with sibling
        // fragments.
        vm = ViewModelProvider(this).get(getVmClazz(this))
        registerUIChange()
        initView(savedInstanceState)
        createObserver()
        onVisible()
        initListener()
    }

    override fun onResume() {
        super.onResume()
    }

    open fun initListener() {

    }

    private fun onVisible() {
        // Runs only if the lifecycle is exactly STARTED and no load has happened; the 120 ms post
        // defers lazyLoadData, and isFirst flips only after it runs.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            view?.postDelayed({
                lazyLoadData()
                isFirst = false
            },120L)
        }
    }

    @Deprecated("")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Shares isFirst with onVisible, so a finished load from either path blocks later
            // calls from the other.
            if (isFirst) {
                lazyLoadData()
                isFirst = false
            }
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun lazyLoadData()

    abstract fun showLoading(it: String)

    abstract fun dismissLoading()

    abstract fun errorResponse(it: AppException)

    abstract fun requestComplete(it: Boolean?)

    private fun registerUIChange() {
        vm.uiObserver.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        vm.uiObserver.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
        vm.uiObserver.handleError.observe(viewLifecycleOwner) { errorResponse(it) }
        // All four observers use viewLifecycleOwner and are removed in onDestroyView, so a
        // recreated view registers them once again.
        vm.uiObserver.requestComplete.observe(viewLifecycleOwner, Observer { requestComplete(it) })
    }

}
