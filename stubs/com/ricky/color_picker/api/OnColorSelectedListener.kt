// Stand-in for the com.ricky colour picker's listener, which is not publicly served.
package com.ricky.color_picker.api

interface OnColorSelectedListener {
    /** Called while the finger moves over the colour area. */
    fun onColorSelecting(color: Int)

    /** Called when the finger is lifted, with the final colour. */
    fun onColorSelected(color: Int)
}
