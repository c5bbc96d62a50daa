package uikit

import android.content.Context
import android.content.res.Configuration

/**
 * True when the context shows the day (light) theme.
 */
fun isLightTheme(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
