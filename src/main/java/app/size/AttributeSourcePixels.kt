package app.size

import android.content.res.Resources
import attributes.AttributeSource
import dimens.DimensConverter

/**
 * The size that the source gives, in pixels of these resources.
 */
fun toPixels(source: AttributeSource, resources: Resources): Int = DimensConverter.toPixels(source, resources)
