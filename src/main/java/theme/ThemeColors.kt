package theme

import android.content.Context
import colors.ColorResolver

/**
 * The colour of a colour resource as the context's theme gives it (a themed colour list yields its
 * default colour).
 */
fun Context.themeOrDefColor(resId: Int): Int = ColorResolver.resolveColor(this, resId)
