package app.dimens

import attributes.AttributeSource

/**
 * The size an item decoration takes (spacing, divider inset), from a dimension resource.
 */
object DecorationParamsFactory {

    fun create(resId: Int): AttributeSource = AttributeSource.DimenResource(resId)

    fun fromDimen(resId: Int): AttributeSource = AttributeSource.DimenResource(resId)
}
