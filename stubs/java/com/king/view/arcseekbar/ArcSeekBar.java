// Small replacement, written for this app from its callers, for a library that no registry here
// serves (ArcSeekBar); own code, not recalled from the library.
package com.king.view.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * A 270-degree arc, open at the bottom, filled clockwise up to the progress, with a label in its
 * middle. A touch that starts on the arc moves the progress to the touched point and drags it;
 * releasing without moving counts as a single tap. The range is 0..10 whole steps (the app's
 * speeds); it reads no XML attributes.
 */
public class ArcSeekBar extends View {

    public interface OnChangeListener {
        /** @param isCanDrag whether the touch started on the arc, so it moves the progress */
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(float progress, float max, boolean fromUser);

        /** Called when a drag ends (not after a single tap). */
        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final int max = 10;
    private int progress = 0;
    private String labelText = "";
    private OnChangeListener listener;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;
    private final int touchSlop;

    private boolean isTracking = false;
    private boolean isCanDrag = false;
    private boolean hasMoved = false;
    private float downX;
    private float downY;

    public ArcSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the progress (kept within 0..10); the listener hears of a change with fromUser false. */
    public void setProgress(int progress) {
        changeProgress(progress, false);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setColor(Color.DKGRAY);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.YELLOW);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / max, false, arcPaint);
        textPaint.setTextSize(radius / 2);
        canvas.drawText(labelText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTracking = true;
                hasMoved = false;
                downX = event.getX();
                downY = event.getY();
                isCanDrag = isOnArc(downX, downY);
                if (listener != null) listener.onStartTrackingTouch(isCanDrag);
                if (isCanDrag) changeProgress(progressAt(downX, downY), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no touch going on (MyArcSeekBar sends one before each down) is ignored.
                if (!isTracking) return true;
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) hasMoved = true;
                if (isCanDrag) changeProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isTracking) return true;
                isTracking = false;
                if (listener != null) {
                    if (hasMoved || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        listener.onStopTrackingTouch(isCanDrag);
                    } else {
                        listener.onSingleTapUp();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void changeProgress(int newProgress, boolean fromUser) {
        newProgress = Math.max(0, Math.min(max, newProgress));
        if (newProgress == progress) return;
        progress = newProgress;
        invalidate();
        if (listener != null) listener.onProgressChanged(progress, max, fromUser);
    }

    /** Degrees clockwise from the start of the arc to the point, in 0..360. */
    private float angleFromStart(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return ((angle - START_ANGLE) % 360 + 360) % 360;
    }

    /** Within a stroke width of either side of the arc's line, and not in its opening. */
    private boolean isOnArc(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        double distance = Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
        return Math.abs(distance - radius) <= strokeWidth * 2 && angleFromStart(x, y) <= SWEEP_ANGLE;
    }

    /** The step nearest the point; a point in the opening goes to the nearer end. */
    private int progressAt(float x, float y) {
        float angle = angleFromStart(x, y);
        if (angle > SWEEP_ANGLE) {
            angle = angle - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return Math.round(angle / SWEEP_ANGLE * max);
    }
}
