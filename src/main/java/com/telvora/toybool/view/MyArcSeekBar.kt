/*
 * Extends the library ArcSeekBar only to change touch handling. It keeps the parent from
 * intercepting the gesture, and on DOWN it dispatches a MOVE copy at the same point before passing
 * the DOWN to the superclass.
 */
package com.telvora.toybool.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.king.view.arcseekbar.ArcSeekBar

/**
 * @name:     MyArcSeekBar
 * @description: 圆环进度条自定义控件
 */
class MyArcSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ArcSeekBar(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_DOWN) {
            val evt = MotionEvent.obtain(event)
            evt.action = MotionEvent.ACTION_MOVE
            dispatchTouchEvent(evt)
            // The copy comes from the MotionEvent pool, so it is recycled once dispatched.
            evt.recycle()
        }
        return super.onTouchEvent(event)
    }
}
