// Stand-in for com.allen.library's SuperTextView, which is not publicly served: a single text view
// whose own text plays the left text.
package com.allen.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SuperTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setLeftTextIsBold(isBold: Boolean): SuperTextView {
        typeface = Typeface.create(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        return this
    }
}
