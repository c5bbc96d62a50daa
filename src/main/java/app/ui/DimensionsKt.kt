package app.ui

import android.content.Context

/**
 * A dimension by its resource name, in pixels; 0 when there is none.
 */
fun getDimensionByName(context: Context, name: String, defPackage: String?): Int =
    context.getDimensionByName(name, defPackage)

fun Context.dimensionByName(name: String): Int = getDimensionByName(name)
