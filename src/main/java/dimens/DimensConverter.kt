package dimens

import android.content.res.Resources
import android.util.TypedValue
import attributes.AttributeSource
import kotlin.math.roundToInt

/**
 * A dimension in pixels for code that holds resources but no themed context (item decorations):
 * a theme attribute is looked up in a theme made from these resources, and one that it does not
 * set gives no size.
 */
object DimensConverter {

    fun toPixels(source: AttributeSource, resources: Resources): Int = when (source) {
        is AttributeSource.Fixed ->
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, source.dp, resources.displayMetrics).roundToInt()
        is AttributeSource.DimenResource -> resources.getDimensionPixelSize(source.resId)
        is AttributeSource.ThemeAttribute -> {
            val value = TypedValue()
            if (resources.newTheme().resolveAttribute(source.attr, value, true)) {
                TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
            } else {
                0
            }
        }
    }

    fun convert(source: AttributeSource, resources: Resources): Int = toPixels(source, resources)
}
