// Stand-in for shuhart's StepView (the library is not served): a row of step circles joined by
// lines, set up through state...commit(). Steps up to the current one are filled in the selected
// colour, later ones are outlined in the next-step line colour; the current step's number is
// written in it when the number text size is above 0. No step titles and no animation. A tap
// reports the nearest step to the listener.
package com.shuhart.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnStepClickListener {
        fun onStepClick(step: Int)
    }

    val state = State()
    private var currentStep = 0
    private var onStepClickListener: OnStepClickListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    inner class State {
        internal var stepsNumber = 0
        internal var selectedCircleColor = Color.BLUE
        internal var selectedCircleRadius = 20
        internal var doneCircleRadius = 20
        internal var selectedStepNumberColor = Color.WHITE
        internal var stepNumberTextSize = 0
        internal var stepLineWidth = 4
        internal var nextStepLineColor = Color.LTGRAY
        internal var selectedTextColor = Color.BLACK
        internal var textSize = 0
        internal var animationType = 0
        internal var animationDuration = 0

        fun stepsNumber(number: Int) = apply { stepsNumber = number }
        fun selectedCircleColor(color: Int) = apply { selectedCircleColor = color }
        fun selectedCircleRadius(radius: Int) = apply { selectedCircleRadius = radius }
        fun doneCircleRadius(radius: Int) = apply { doneCircleRadius = radius }
        fun selectedStepNumberColor(color: Int) = apply { selectedStepNumberColor = color }
        fun stepNumberTextSize(size: Int) = apply { stepNumberTextSize = size }
        fun stepLineWidth(width: Int) = apply { stepLineWidth = width }
        fun nextStepLineColor(color: Int) = apply { nextStepLineColor = color }

        /** Kept for step titles, which this stand-in does not draw. */
        fun selectedTextColor(color: Int) = apply { selectedTextColor = color }
        fun textSize(size: Int) = apply { textSize = size }

        /** Kept, but steps change without animation here. */
        fun animationType(type: Int) = apply { animationType = type }
        fun animationDuration(duration: Int) = apply { animationDuration = duration }

        fun commit() {
            currentStep = currentStep.coerceAtMost(maxOf(stepsNumber - 1, 0))
            requestLayout()
            invalidate()
        }
    }

    fun setOnStepClickListener(listener: OnStepClickListener) {
        onStepClickListener = listener
    }

    fun go(step: Int, animate: Boolean) {
        if (step < 0 || step >= state.stepsNumber) return
        currentStep = step
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = 2 * maxOf(state.selectedCircleRadius, state.doneCircleRadius) +
            paddingTop + paddingBottom
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    private fun centerX(step: Int): Float {
        val radius = maxOf(state.selectedCircleRadius, state.doneCircleRadius).toFloat()
        val span = width - paddingLeft - paddingRight - 2 * radius
        return paddingLeft + radius +
            if (state.stepsNumber > 1) span * step / (state.stepsNumber - 1) else span / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        paint.strokeWidth = state.stepLineWidth.toFloat()
        for (step in 0 until state.stepsNumber - 1) {
            paint.color = if (step < currentStep) state.selectedCircleColor else state.nextStepLineColor
            canvas.drawLine(centerX(step), cy, centerX(step + 1), cy, paint)
        }
        for (step in 0 until state.stepsNumber) {
            // Done steps share the current step's filled circle and colour, with no mark; the
            // library gives done steps their own circle colour and draws a check mark in them.
            val reached = step <= currentStep
            paint.style = if (reached) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (reached) state.selectedCircleColor else state.nextStepLineColor
            val radius = if (step == currentStep) state.selectedCircleRadius else state.doneCircleRadius
            canvas.drawCircle(centerX(step), cy, radius.toFloat(), paint)
        }
        paint.style = Paint.Style.FILL
        if (state.stepsNumber > 0 && state.stepNumberTextSize > 0) {
            paint.color = state.selectedStepNumberColor
            paint.textSize = state.stepNumberTextSize.toFloat()
            paint.textAlign = Paint.Align.CENTER
            val baseline = cy - (paint.ascent() + paint.descent()) / 2
            canvas.drawText((currentStep + 1).toString(), centerX(currentStep), baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && state.stepsNumber > 0) {
            val step = (0 until state.stepsNumber).minByOrNull { Math.abs(centerX(it) - event.x) } ?: 0
            onStepClickListener?.onStepClick(step)
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
