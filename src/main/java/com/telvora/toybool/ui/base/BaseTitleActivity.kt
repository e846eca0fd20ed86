/*
 * Activity base that places a subclass layout inside a shared title-bar layout. layoutId supplies
 * activity_base_title; onInit then inflates the layout from getLayoutId into the container view,
 * adds it, makes this activity the binding's lifecycle owner, keeps the screen on and calls
 * initView. The toolbar helpers set the title, the right-hand text and image, and visibility,
 * while the left image finishes the activity.
 */
package com.telvora.toybool.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.visibleOrGone
import com.telvora.toybool.R

/**
 * des： 自带标题栏的activity基类
 */
abstract class BaseTitleActivity<VM : BaseViewModel, DB : ViewDataBinding>:BaseActivity<VM>(){

    override fun layoutId(): Int {
        return R.layout.activity_base_title
    }

    /**
     * Assigned in onInit; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding:DB

    override fun onInit(savedInstanceState: Bundle?) {
        // The container is passed as parent with attachToRoot false, so the root gets
        // RelativeLayout layout params; the next line attaches it.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(),findViewById<RelativeLayout>(R.id.container),false)
        findViewById<RelativeLayout>(R.id.container).addView(mDataBinding.root)
        // Required so LiveData used in the subclass layout's bindings updates the views.
        mDataBinding.lifecycleOwner = this
        //设置不息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //初始化控件等
        initView(savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        //监听
        setNoRepeatClick(findViewById<ImageView>(R.id.tv_toolbar_left)) {
            when (it.id) {
                R.id.tv_toolbar_left -> {
                    finish()
                }
            }
        }
    }

    //abstract关键字表示这是抽象函数，子类一定要做实现
    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)

    //标题
    fun initTitle(title: String) {
        findViewById<TextView>(R.id.tv_toolbar_title).text = title
    }

    //设置toolbar是否可见
    fun setToolbarVisible(visible:Int){
        findViewById<Toolbar>(R.id.toolbar).visibility = visible
    }

    //右侧按钮文字
    fun initToolRight(txt: String,visible:Boolean = true) {
        findViewById<TextView>(R.id.tv_toolbar_right).visibleOrGone(visible)
        findViewById<TextView>(R.id.tv_toolbar_right).text = txt
    }
    //副右侧按钮文字
    fun initToolSubRight(txt: String) {
        findViewById<TextView>(R.id.tv_toolbar_sub_right).visibleOrGone(true)
        findViewById<TextView>(R.id.tv_toolbar_sub_right).text = txt
    }
    //右侧按钮图片
    fun initToolRightImg(resId: Int) {
        findViewById<ImageView>(R.id.iv_toolbar_right_img).visibleOrGone(true)
        findViewById<ImageView>(R.id.iv_toolbar_right_img).setImageResource(resId)
    }
    //重置按钮图片
    fun resetToolRightImg(resId: Int) {
        findViewById<ImageView>(R.id.iv_toolbar_right_img).setImageResource(resId)
    }



}
