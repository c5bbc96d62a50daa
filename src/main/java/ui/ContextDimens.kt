package ui

import android.content.Context

/** The dimension resource in whole pixels. */
fun Context.dimenPx(dimensionId: Int): Int = resources.getDimensionPixelSize(dimensionId)
