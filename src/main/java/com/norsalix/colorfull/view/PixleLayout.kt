/*
 * Every touch goes to a ScaleGestureDetector. Its onScale multiplies the stored zoom by the
 * gesture's factor, clamps the result and passes it with the focus point to setScale. setScale
 * writes one pivot and one zoom to every child. Only events with more than one finger are
 * intercepted, so single taps still reach the children.
 */
package com.norsalix.colorfull.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds the pixel grid; pinching zooms it (1x to 4x) about the fingers, and setScale sets the zoom
 * about a point of this layout.
 */
class PixleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var scale = 1f

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The zoom builds on the stored value: 2f times a factor of 2.5 gives 5f, which is
            // clamped to 4f.
            setScale((scale * detector.scaleFactor).coerceIn(1f, 4f), detector.focusX.toInt(), detector.focusY.toInt())
            return true
        }
    })

    fun setScale(scale: Float, x: Int, y: Int) {
        this.scale = scale
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                // Pivots are in child coordinates, so the layout point is shifted by the child's
                // offset.
                pivotX = (x - left).toFloat()
                pivotY = (y - top).toFloat()
                scaleX = scale
                scaleY = scale
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return ev.pointerCount > 1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
