package app.ui

import android.content.Context
import android.view.View

/** The night-mode checks of ThemeUtils.kt under the object name their callers use. */
object ThemeUtils {

    fun isNightMode(context: Context): Boolean = context.isNightMode()

    fun isViewNightMode(view: View): Boolean = view.isViewNightMode
}
