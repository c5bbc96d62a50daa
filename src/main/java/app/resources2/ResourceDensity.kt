package app.resources2

import colors.ColorResolver
import dimens.DimensionResolver
import drawables.DrawableResolver

interface ResourceDensity : DimensionResolver, DrawableResolver, ColorResolver {

    /**
     * The named companion serves as the receiver for the create extensions in ResourcesKt.
     */
    companion object DefaultHolder {
        /** The holder itself, for the create(ResourceDensity.DEFAULT, context) form. */
        val DEFAULT: DefaultHolder get() = this
    }
}
