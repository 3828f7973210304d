package com.module.paint.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.module.paint.view.DrawView

/**
 * Stacks the layers (DrawViews) in the canvas FrameLayout, the first at the bottom. One layer is
 * the current one: it takes the strokes, and its undo/redo availability is reported.
 */
class DrawLayerManager {

    class LayerData(val drawView: DrawView, var visible: Boolean = true)

    interface UndoRedoListener {
        fun canUndo(canUndo: Boolean)
        fun canRedo(canRedo: Boolean)
    }

    private var container: FrameLayout? = null
    private val layers = ArrayList<LayerData>()
    private var current: LayerData? = null
    private var drawListener: (() -> Unit)? = null
    private var undoRedoListener: UndoRedoListener? = null
    private var layersListener: ((layers: List<LayerData>, current: Int) -> Unit)? = null

    fun init(container: FrameLayout) {
        this.container = container
    }

    fun setDrawListener(listener: () -> Unit) {
        drawListener = listener
    }

    fun setUndoRedoListener(listener: UndoRedoListener) {
        undoRedoListener = listener
    }

    /** Called with the layers and the current one's index after a layer is added, selected, merged, deleted or cleared. */
    fun setLayersListener(listener: (layers: List<LayerData>, current: Int) -> Unit) {
        layersListener = listener
    }

    // Only one brush exists, so paintId chooses nothing yet.
    fun addNewLayer(paintId: Int, paintSize: Int, paintColor: Int): DrawView {
        val container = container!!
        val drawView = DrawView(container.context, this, container.width, container.height)
        drawView.setPaintSize(paintSize)
        drawView.setPaintColor(paintColor)
        container.addView(drawView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layers.add(LayerData(drawView))
        selectLayer(layers.last())
        return drawView
    }

    fun selectLayer(layer: LayerData) {
        current = layer
        layersListener?.invoke(layers, layers.indexOf(layer))
        layer.drawView.report()
    }

    fun getCurrentDrawView(): DrawView? = current?.drawView

    fun changeVisibleState(layer: LayerData) {
        layer.visible = !layer.visible
        layer.drawView.visibility = if (layer.visible) View.VISIBLE else View.INVISIBLE
    }

    /** Draws the layer into the one under it and removes it; the bottom layer has nothing to merge into. */
    fun mergeLayer(layer: LayerData) {
        val index = layers.indexOf(layer)
        if (index < 1) return
        layers[index - 1].drawView.merge(layer.drawView.getmBitmap())
        remove(layer, index)
    }

    /** The last layer is kept. */
    fun deleteLayer(layer: LayerData) {
        val index = layers.indexOf(layer)
        if (index < 0 || layers.size == 1) return
        remove(layer, index)
    }

    private fun remove(layer: LayerData, index: Int) {
        container?.removeView(layer.drawView)
        layers.remove(layer)
        selectLayer(if (current == layer) layers[(index - 1).coerceAtLeast(0)] else current!!)
    }

    fun clearAll() {
        layers.forEach { it.drawView.clear() }
        current?.let { selectLayer(it) }
    }

    /** The visible layers drawn one over another, backgrounds included. */
    fun getBitmap(): Bitmap {
        val container = container!!
        val bitmap = Bitmap.createBitmap(container.width.coerceAtLeast(1), container.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layers.filter { it.visible }.forEach { it.drawView.draw(canvas) }
        return bitmap
    }

    fun release() {
        container?.removeAllViews()
        container = null
        layers.clear()
        current = null
        drawListener = null
        undoRedoListener = null
        layersListener = null
    }

    internal fun onDrawViewChanged(drawView: DrawView, canUndo: Boolean, canRedo: Boolean) {
        if (drawView != current?.drawView) return
        undoRedoListener?.canUndo(canUndo)
        undoRedoListener?.canRedo(canRedo)
        drawListener?.invoke()
    }
}
