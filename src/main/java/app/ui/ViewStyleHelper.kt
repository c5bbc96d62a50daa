/*
 * Reads styled attributes through the view's context with no default style; the returned
 * TypedArray should be recycled.
 */
package app.ui

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

fun View.obtainStyledAttributes2(set: AttributeSet?, styleableRes: IntArray): TypedArray {
    return context.obtainStyledAttributes(
        set,
        styleableRes
    )
}
