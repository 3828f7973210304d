package com.module.paint.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View
import com.module.paint.ui.DrawLayerManager

/**
 * One layer: finger strokes are drawn into the layer's own bitmap. Strokes are kept so that undo
 * can redraw the bitmap without the last one and redo can draw it again.
 */
@SuppressLint("ViewConstructor")
class DrawView(context: Context, private val manager: DrawLayerManager, width: Int, height: Int) : View(context) {

    private class Stroke(val path: Path, val paint: Paint)

    private val mBitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    private val mCanvas = Canvas(mBitmap)

    // What merged layers left in this one; strokes are redrawn on top of it.
    private var base: Bitmap? = null
    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var lastX = 0f
    private var lastY = 0f

    private var paintSize = 30
    private var paintColor = Color.BLACK
    private var eraser = false

    fun getmBitmap(): Bitmap = mBitmap

    fun setPaintSize(size: Int) {
        paintSize = size
    }

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    fun setDrawMode() {
        eraser = false
    }

    fun setEraserMode() {
        eraser = true
    }

    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        redraw()
        report()
    }

    fun redo() {
        if (undone.isEmpty()) return
        val stroke = undone.removeAt(undone.size - 1)
        strokes.add(stroke)
        mCanvas.drawPath(stroke.path, stroke.paint)
        invalidate()
        report()
    }

    /** Empties the layer; nothing cleared can be undone. */
    fun clear() {
        strokes.clear()
        undone.clear()
        base = null
        redraw()
    }

    /** Draws [upper] into this layer and makes the result its new starting point. */
    fun merge(upper: Bitmap) {
        mCanvas.drawBitmap(upper, 0f, 0f, null)
        base = mBitmap.copy(Bitmap.Config.ARGB_8888, false)
        strokes.clear()
        undone.clear()
        invalidate()
    }

    /** Tells the manager whether undo and redo are available. */
    fun report() = manager.onDrawViewChanged(this, strokes.isNotEmpty(), undone.isNotEmpty())

    private fun redraw() {
        mBitmap.eraseColor(Color.TRANSPARENT)
        base?.let { mCanvas.drawBitmap(it, 0f, 0f, null) }
        strokes.forEach { mCanvas.drawPath(it.path, it.paint) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(mBitmap, 0f, 0f, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the current layer takes strokes; others let the touch through.
        if (manager.getCurrentDrawView() != this) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Stroke(Path().apply { moveTo(x, y) }, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    strokeWidth = paintSize.toFloat()
                    color = paintColor
                    // The eraser clears the layer's pixels.
                    if (eraser) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                })
                lastX = x
                lastY = y
                lineTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> lineTo(x, y)
            MotionEvent.ACTION_UP -> {
                lineTo(x, y)
                current?.let { strokes.add(it) }
                current = null
                undone.clear()
                report()
            }
            MotionEvent.ACTION_CANCEL -> {
                current = null
                redraw()
            }
        }
        return true
    }

    // The stroke is drawn into the bitmap piece by piece, so the finger sees it at once.
    private fun lineTo(x: Float, y: Float) {
        val stroke = current ?: return
        stroke.path.lineTo(x, y)
        mCanvas.drawLine(lastX, lastY, x, y, stroke.paint)
        lastX = x
        lastY = y
        invalidate()
    }
}
