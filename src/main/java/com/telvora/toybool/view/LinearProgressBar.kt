/*
 * Builds a labelled seek bar with decrease and increase icons, taking its range, drawables and
 * value suffix from XML attributes. Drags update the label only while the value lies within the
 * stored min..max, and a drag released in that range is reported to the listener. Touches on the
 * icons are passed on raw as tagged down, move and up events, so any stepping is left to the
 * listener. setListener must be called before the first drag release or icon touch, because the
 * listener is lateinit.
 */
package com.telvora.toybool.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.telvora.toybool.R

/**
 * @name:     LinearProgressBar
 * @description: 线性进度条自定义控件
 */
class LinearProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), OnSeekBarChangeListener, View.OnTouchListener {

    private val progressBar: AppCompatSeekBar
    private val tvValue: TextView
    private val ivDecrease: ImageView
    private val ivIncrease: ImageView
    /**
     * Appended to every displayed value. For example, progress 42 with suffix "%" shows "42%".
     */
    private var mSuffix: String = ""

    /**
     * These bounds are kept separately from the SeekBar because the SeekBar's own min is set only
     * on API 26+, and the range checks use these fields.
     */
    private var maxDefault: Int = 100
    private var minDefault: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_progress_bar, this)
        this.progressBar = findViewById(R.id.progress_bar)
        this.tvValue = findViewById(R.id.tv_value)
        this.ivDecrease = findViewById(R.id.iv_decrease)
        this.ivIncrease = findViewById(R.id.iv_increase)
        // Runs only for XML inflation, so a view built in code keeps 0..100, no suffix and the
        // layout's drawables.
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar)
            val max = typedArray.getInt(R.styleable.ProgressBar_max, maxDefault)
            val min = typedArray.getInt(R.styleable.ProgressBar_min, minDefault)
            val drawable = typedArray.getDrawable(R.styleable.ProgressBar_progressDrawable)
            val decreaseDrawable = typedArray.getDrawable(R.styleable.ProgressBar_deIcon)
            val increaseDrawable = typedArray.getDrawable(R.styleable.ProgressBar_inIcon)
            // Unlike the progress drawable, the icons are set even when the attribute is missing,
            // in which case null is passed to the image.
            this@LinearProgressBar.ivDecrease.setImageDrawable(decreaseDrawable)
            this@LinearProgressBar.ivIncrease.setImageDrawable(increaseDrawable)
            drawable?.let {
                progressBar.progressDrawable = drawable
            }
            typedArray.getString(R.styleable.ProgressBar_suffix)?.let {
                mSuffix = it
            }
            maxDefault = max
            minDefault = min
            progressBar.max = max
            // Below API 26 the SeekBar still starts at 0, so only the minDefault checks enforce
            // the lower bound.
            if (Build.VERSION.SDK_INT >= 26) {
                progressBar.min = minDefault
            }

            // Returns the TypedArray, so it must come after the last read from it.
            typedArray.recycle()
        }
        // Shows 0 even when min is higher, until setProgress or a drag replaces the text.
        tvValue.text = "0$mSuffix"
        this.progressBar.setOnSeekBarChangeListener(this)
        this.ivDecrease.setOnTouchListener(this)
        this.ivIncrease.setOnTouchListener(this)
    }

    /**
     * Sets the label directly because onProgressChanged ignores changes that do not come from the
     * user.
     */
    fun setProgress(value: Int) {
        this.progressBar.progress = value
        this.tvValue.text = "$value$mSuffix"
    }

    /**
     * Only stored, so the label keeps its old suffix until the next setProgress or drag.
     */
    fun setSuffix(suffix: String) {
        this.mSuffix = suffix
    }

    fun setMin(min: Int) {
        minDefault = min
        if (Build.VERSION.SDK_INT >= 26) {
            this.progressBar.min = min
        }
    }

    private lateinit var mListener: OnSeekBarListener

    interface OnSeekBarListener {
        fun onStopTrackingTouch(seekBar: SeekBar?)
        fun onAmountDown(tag: Int, view: View, event: MotionEvent)

        fun onAmountMove(tag: Int, view: View, event: MotionEvent)

        fun onAmountUp(tag: Int, view: View, event: MotionEvent)
    }

    fun setListener(listener: OnSeekBarListener) {
        mListener = listener
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // For example, with min 10 and max 100 on API 25, dragging to 5 leaves the label at its
        // last shown value.
        if (fromUser && (progress in minDefault..maxDefault)) {
            tvValue.text = "$progress$mSuffix"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // A release outside the range neither updates the label nor notifies the listener.
        if ((seekBar.progress in minDefault..maxDefault)) {
            tvValue.text = "${seekBar.progress}$mSuffix"
            mListener.onStopTrackingTouch(seekBar)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 0 = decrease button, 1 = increase button
        val tag = if (v.id == R.id.iv_decrease) 0 else 1
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mListener.onAmountDown(tag, v, event)
            MotionEvent.ACTION_MOVE -> mListener.onAmountMove(tag, v, event)
            MotionEvent.ACTION_UP -> mListener.onAmountUp(tag, v, event)
            else -> {

            }
        }
        return true
    }

    /**
     * Stops the parent from intercepting the gesture. On DOWN it first dispatches a copy as a
     * MOVE, so move handling runs once at the touch point before super handles the DOWN, and the
     * copy is recycled because obtain takes it from a pool.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_DOWN) {
            val evt = MotionEvent.obtain(event)
            evt.action = MotionEvent.ACTION_MOVE
            dispatchTouchEvent(evt)
            evt.recycle()
        }
        return super.onTouchEvent(event)
    }
}
