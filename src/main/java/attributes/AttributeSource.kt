package attributes

/**
 * A size given in one of three ways: a fixed number of dp, a theme attribute that holds a
 * dimension, or a dimension resource. DimensionResolver turns it into pixels.
 */
sealed class AttributeSource {
    class Fixed(val dp: Float) : AttributeSource()

    class ThemeAttribute(val attr: Int) : AttributeSource()

    class DimenResource(val resId: Int) : AttributeSource()

    companion object {
        fun fixed(dp: Float): AttributeSource = Fixed(dp)

        fun fromValue(dp: Float): AttributeSource = Fixed(dp)

        /** A divider's inset, from a dimension resource. */
        fun asDecorationParamsFactory(inset: Int): AttributeSource = DimenResource(inset)

        /** A decoration's margin, from a dimension resource. */
        fun dimenDecorationParams(resId: Int): AttributeSource = DimenResource(resId)

        /** An item decoration's spacing, from a dimension resource. */
        fun createDecorationParams(resId: Int): AttributeSource = DimenResource(resId)

        fun fromAttr(attr: Int): AttributeSource = ThemeAttribute(attr)

        fun ofDimen(resId: Int): AttributeSource = DimenResource(resId)

        fun fromRes(resId: Int): AttributeSource = DimenResource(resId)

        fun fromDimen(resId: Int): AttributeSource = DimenResource(resId)

        fun fromResource(resId: Int): AttributeSource = DimenResource(resId)
    }
}
