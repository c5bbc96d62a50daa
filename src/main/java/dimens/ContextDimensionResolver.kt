package dimens

import android.content.Context
import android.util.TypedValue
import attributes.AttributeSource
import kotlin.math.roundToInt

/**
 * Converts with the display metrics of the context the provider gives at each call.
 */
class ContextDimensionResolver(private val provider: () -> Context) : DimensionResolver {

    constructor(context: Context) : this({ context })

    override fun Float.dp(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, provider().resources.displayMetrics).roundToInt()

    override fun Float.px(): Int = (this / provider().resources.displayMetrics.density).roundToInt()

    override fun AttributeSource.resolve(): Int {
        val context = provider()
        return when (this) {
            is AttributeSource.Fixed -> dp.dp()
            is AttributeSource.DimenResource -> context.resources.getDimensionPixelSize(resId)
            is AttributeSource.ThemeAttribute -> {
                val value = TypedValue()
                // An attribute that the theme does not set gives no size.
                if (context.theme.resolveAttribute(attr, value, true)) {
                    TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
                } else {
                    0
                }
            }
        }
    }
}
