/*
 * Maps the app theme to AppCompat night-mode constants and reads night mode from the current
 * configuration.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import ru.zenvinex.core.main.model.AppTheme

/**
 * Any theme other than DARK or SYSTEM maps to MODE_NIGHT_NO.
 */
fun toNightModeValue(appTheme: AppTheme): Int = when (appTheme) {
    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
    AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    else -> AppCompatDelegate.MODE_NIGHT_NO
}

fun Context.isLightMode(): Boolean {
    // The night bits are masked first; only UI_MODE_NIGHT_YES counts as night, so an undefined
    // value reads as light.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}

fun Context.isNightMode(): Boolean = !isLightMode()

val View.isViewNightMode: Boolean
    get() = context.isNightMode()
