// Stand-in for the CurvesLoader view of the loaderspack library, which no registry here serves.
// Written from its one caller (AZSplash): concentric arcs that turn while the view is shown.
package com.agrawalsuneet.loaderspack.loaders

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class CurvesLoader(
    context: Context,
    private val noOfCurves: Int,
    private val outermostCurveRadius: Int,
    private val curveWidth: Int,
    private val distanceBetweenCurves: Int,
    private val curveSweepAngle: Float,
    curveColor: Int
) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = curveWidth.toFloat()
        color = curveColor
    }
    private val oval = RectF()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { angle = it.animatedValue as Float; invalidate() }
    }

    fun setAnimDuration(duration: Int) {
        animator.duration = duration.toLong()
    }

    fun setInterpolator(interpolator: Interpolator) {
        animator.interpolator = interpolator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(2 * outermostCurveRadius, 2 * outermostCurveRadius)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    // Curve i sits inside curve i - 1; neighbours turn in opposite directions.
    override fun onDraw(canvas: Canvas) {
        val centre = outermostCurveRadius.toFloat()
        for (i in 0 until noOfCurves) {
            val radius = centre - curveWidth / 2f - i * (curveWidth + distanceBetweenCurves)
            if (radius <= 0) break
            oval.set(centre - radius, centre - radius, centre + radius, centre + radius)
            val start = if (i % 2 == 0) angle else -angle
            canvas.drawArc(oval, start + i * 45f, curveSweepAngle, false, paint)
        }
    }
}
