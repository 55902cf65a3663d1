/*
 * Draws a horizontal track with two round thumbs and lets the user drag either one, keeping
 * minValue ≤ leftValue ≤ rightValue ≤ maxValue. setRange, setProgress and touch handling all go
 * through change, which clamps the values, redraws and notifies the listener. The listener is told
 * whether the change came from a touch. toX and toValue convert between values and pixels on a
 * track inset by one thumb radius at each end.
 */
package uz.ecma.ussdc20.util.range_seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A bar with two thumbs choosing a range inside setRange's bounds; each change is reported to the
 * OnRangeChangedListener.
 */
class RangeSeekBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var minValue = 0f
    private var maxValue = 100f
    private var leftValue = 0f
    private var rightValue = 100f
    /**
     * Marks which thumb the current gesture drags. It is chosen on ACTION_DOWN and kept until the
     * gesture ends.
     */
    private var isLeft = true
    private var listener: OnRangeChangedListener? = null
    /**
     * Thumb radius of 12 dp in pixels. It also sets the track inset, the line thickness (half the
     * radius) and the view height (four radii).
     */
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 2 }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        this.listener = listener
    }

    /**
     * Moves both thumbs to the new ends. coerceIn inside change throws if min is greater than max.
     */
    fun setRange(min: Float, max: Float) {
        minValue = min
        maxValue = max
        setProgress(min, max)
    }

    /**
     * Programmatic moves reach the listener with isFromUser false.
     */
    fun setProgress(left: Float, right: Float) = change(left, right, false)

    /**
     * Left is clamped first and right is clamped against the new left. So with right at 60,
     * change(80, 60) gives 80 and 80: the left thumb pushes the right one along. A right thumb
     * dragged below the left one stops at the left value.
     */
    private fun change(left: Float, right: Float, isFromUser: Boolean) {
        leftValue = left.coerceIn(minValue, maxValue)
        rightValue = right.coerceIn(leftValue, maxValue)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, isFromUser)
    }

    /**
     * Example: width 200 and radius 12 leave a 176-pixel track starting at 12. Value 50 of a 0 to
     * 100 range maps to 12 + 176 × 0.5 = 100.
     */
    private fun toX(value: Float) = radius + (width - 2 * radius) * (value - minValue) / (maxValue - minValue)

    /**
     * Inverse of toX: with the same numbers, x 100 gives 50. Touches outside the track give values
     * outside the range, which change then clamps.
     */
    private fun toValue(x: Float) = minValue + (x - radius) / (width - 2 * radius) * (maxValue - minValue)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (4 * radius).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(radius, y, width - radius, y, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(toX(leftValue), y, toX(rightValue), y, paint)
        canvas.drawCircle(toX(leftValue), y, radius, paint)
        canvas.drawCircle(toX(rightValue), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = toValue(event.x)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Takes the nearer thumb. On a tie, such as both thumbs at 50, a touch at 40 (left
                // of the left thumb) takes the left one, and a touch at 60 takes the right one.
                isLeft = abs(value - leftValue) < abs(value - rightValue) || value < leftValue
                listener?.onStartTrackingTouch(this, isLeft)
            }
            // Ends the gesture without moving a thumb.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this, isLeft)
                return true
            }
        }
        // Reached on ACTION_DOWN and on every move. The chosen thumb therefore jumps to the touch
        // point at once and then follows the finger.
        if (isLeft) change(value, rightValue, true) else change(leftValue, value, true)
        return true
    }
}
