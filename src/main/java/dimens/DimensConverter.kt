package dimens

import android.content.res.Resources
import android.util.TypedValue
import attributes.AttributeSource
import kotlin.math.roundToInt

/**
 * Turns an AttributeSource into pixels with the given resources, as ContextDimensionResolver does
 * with a context. Without a context's theme, a theme attribute is read from a new theme of these
 * resources; one it does not set gives 0.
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
}
