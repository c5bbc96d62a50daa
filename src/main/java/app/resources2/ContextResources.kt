/*
 * Implements ResourceDensity by delegating dimension, drawable and color lookups to context-based
 * resolvers. All of them share one Context provider lambda.
 */
package app.resources2

import android.content.Context
import colors.ColorResolver
import colors.ThemeColorResolver
import dimens.ContextDimensionResolver
import dimens.DimensionResolver
import drawables.DrawableResolver
import drawables.ThemeDrawableResolver

internal class ContextResources(
    provider: () -> Context
) : ResourceDensity,
    DimensionResolver by ContextDimensionResolver(provider),
    DrawableResolver by ThemeDrawableResolver(provider),
    ColorResolver by ThemeColorResolver(provider) {

    /**
     * Wraps a fixed Context in a lambda that always returns it.
     */
    constructor(context: Context) : this({ context })
}
