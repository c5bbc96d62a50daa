package dimens

import android.content.res.Resources
import android.util.TypedValue
import attributes.AttributeSource
import kotlin.math.roundToInt

/**
 * Sizes in pixels: dp() turns a size in dp into pixels, px() a size in pixels into dp, and
 * resolve() reads an AttributeSource. Without a context of its own, dp() and px() use the
 * display's metrics.
 */
interface DimensionResolver {
    fun Float.dp(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).roundToInt()

    fun Float.px(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

    /** A size in dp as pixels, as the segment card reads 16f.px (48 px at density 3). */
    val Float.px: Int get() = dp()

    fun AttributeSource.resolve(): Int

    fun dpToPx(dpValue: Float): Int = dpValue.dp()

    fun pxToDp(pxValue: Float): Int = pxValue.px()
}
