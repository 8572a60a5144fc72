package com.veldelix.shipfinder.shiptracker.marine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A compass dial: the rose turns by -azimuth so that its N mark points north, and the heading is
 * written in the middle. setAzimuth redraws.
 */
class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var degrees = 0f

    /** The heading shown, in degrees. */
    val azimuth: Float
        get() = degrees

    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.DKGRAY
    }
    private val northPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    fun setAzimuth(degrees: Float) {
        if (degrees == this.degrees) return
        this.degrees = degrees
        contentDescription = headingText()
        invalidate()
    }

    // Heading as whole degrees, 360 shown as 0.
    fun headingText(): String = "${azimuth.roundToInt() % 360}°"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) * 0.9f
        if (radius <= 0f) return
        dialPaint.strokeWidth = radius / 40f
        textPaint.textSize = radius / 5f
        canvas.drawCircle(cx, cy, radius, dialPaint)
        canvas.save()
        canvas.rotate(-azimuth, cx, cy)
        // One tick every 30 degrees; the first one (north) is longer and red.
        for (i in 0 until 12) {
            val paint = if (i == 0) northPaint else dialPaint
            val length = if (i == 0) radius / 4f else radius / 10f
            paint.strokeWidth = radius / 40f
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, paint)
            canvas.rotate(30f, cx, cy)
        }
        canvas.drawText("N", cx, cy - radius * 0.55f, textPaint)
        canvas.restore()
        canvas.drawText(headingText(), cx, cy + textPaint.textSize / 3f, textPaint)
    }
}
