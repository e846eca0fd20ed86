/*
 * Inflates a decrease image and an increase image and forwards their raw touch events to one
 * listener as down, move and up callbacks. Each callback is tagged 0 or 1 according to which image
 * was touched, and the host decides what each press, hold or release changes.
 */
package com.telvora.toybool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvora.toybool.R

/**
 * @name:     AmountView
 * @description: 数控器自定义控件
 */
class AmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnTouchListener {

    private val ivDecrease: ImageView
    private val ivIncrease: ImageView

    init {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById lookups must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this)
        this.ivDecrease = findViewById(R.id.iv_decrease)
        this.ivIncrease = findViewById(R.id.iv_increase)

        this.ivDecrease.setOnTouchListener(this)
        this.ivIncrease.setOnTouchListener(this)
    }

    /**
     * Stays null until a listener is set, and touches that arrive before then are consumed and
     * dropped.
     */
    private var mListener: OnAmountChangeListener? = null

    interface OnAmountChangeListener {
        fun onAmountDown(tag: Int, view: View, event: MotionEvent)

        fun onAmountMove(tag: Int, view: View, event: MotionEvent)

        fun onAmountUp(tag: Int, view: View, event: MotionEvent)
    }

    fun setOnAmountChangeListener(onAmountChangeListener: OnAmountChangeListener?) {
        this.mListener = onAmountChangeListener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 0 = decrease button, 1 = increase button
        val tag = if (v.id == R.id.iv_decrease) 0 else 1
        // Any view other than the decrease image gets tag 1. Returning true for every action keeps
        // the MOVE and UP of a gesture coming here, while CANCEL and other actions reach no
        // callback.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mListener?.onAmountDown(tag, v, event)
            MotionEvent.ACTION_MOVE -> mListener?.onAmountMove(tag, v, event)
            MotionEvent.ACTION_UP -> mListener?.onAmountUp(tag, v, event)
            else -> {
            }
        }
        return true
    }

    companion object {

        private const val TAG = "AmountView"
    }

}
