package dimen

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * A size in density-independent pixels, as a web page reports it.
 */
@JvmInline
value class DimenAttr(val dp: Float) {

    companion object {
        fun of(dp: Float): DimenAttr = DimenAttr(dp)
    }
}

/** The size in pixels of this screen's density. */
fun DimenAttr.getPixels(resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()
