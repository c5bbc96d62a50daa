package extensions

import android.content.Context

/** The dimension resource in whole pixels. */
fun Context.getDimensionPixelSize(dimensionId: Int): Int = resources.getDimensionPixelSize(dimensionId)
