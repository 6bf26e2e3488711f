// Stand-in for scwang's MultiWaveHeader (the library is not served): the fill level, from 0 (empty)
// to 1 (full), drawn as a plain blue band rising from the bottom; no waves.
package com.scwang.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MultiWaveHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var level = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF42A5F5.toInt() }

    fun setProgress(progress: Float) {
        level = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = height * (1f - level.coerceIn(0f, 1f))
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)
    }
}
