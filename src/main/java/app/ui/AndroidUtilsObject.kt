package app.ui

import android.content.Context
import android.graphics.Point

/**
 * The screen helpers of AndroidUtils.kt for callers that name them on the object.
 */
object AndroidUtils {

    fun getScreenSize(context: Context): Point = context.getScreenSize()
}
