package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import android.util.TypedValue
import app.designsystem.R
import kpb.designsystem.typography.DarkColors
import kpb.designsystem.typography.LightColors
import kpb.designsystem.typography.ThemeColors

/**
 * Brand and colour defaults apply only when no AppTheme encloses the reader.
 */
internal val LocalBrand = staticCompositionLocalOf<ThemeBrand> { ThemeBrand.ZENVINEX }
internal val LocalColors = staticCompositionLocalOf<ThemeColors> { LightColors }
/**
 * This default pairs with the LightColors default above, the same pairing resolveTheme makes for
 * the light theme.
 */
internal val LocalIllustrations = staticCompositionLocalOf<IconSet> { getContrastIcons() }
internal val LocalIllustrationBgColors = staticCompositionLocalOf<IllustrationBgColors> { createIllustrationBgColors() }

@Composable
fun AppTheme(
    brand: ThemeBrand = getThemeBrand(),
    content: @Composable () -> Unit,
) {
    // Both brands currently resolve their theme the same way
    val theme = when (brand) {
        // Dark mode is read from the system setting, so a change in that setting recomposes and
        // swaps colours and icon sets.
        ThemeBrand.ZENVINEX -> resolveTheme(isSystemInDarkTheme())
        ThemeBrand.KUPICOM -> resolveTheme(isSystemInDarkTheme())
    }
    CompositionLocalProvider(
        LocalBrand provides brand,
        LocalColors provides theme.colors,
        LocalIllustrations provides theme.illustrations,
        LocalIllustrationBgColors provides theme.illustrationsBgColors,
        content = content
    )
}

/**
 * Dark gets DarkColors with the regular icons. Light gets LightColors with the contrast icons.
 * Background colours are the same for both.
 */
private fun resolveTheme(isDarkTheme: Boolean): AppThemeValues {
    val colors: ThemeColors
    val illustrations: IconSet
    if (isDarkTheme) {
        colors = DarkColors
        illustrations = getRegularIcons()
    } else {
        colors = LightColors
        illustrations = getContrastIcons()
    }
    val illustrationsBgColors = createIllustrationBgColors()
    return AppThemeValues(colors, illustrations, illustrationsBgColors)
}

@Composable
private fun getThemeBrand(): ThemeBrand {
    // Previews and tools skip the Android theme lookup and always get ZENVINEX.
    if (LocalInspectionMode.current) {
        return ThemeBrand.ZENVINEX
    }

    // The brand is taken from an attribute of the current Android theme
    val context = LocalContext.current
    val typedValue = TypedValue()
    val theme = context.theme
    // Returns whether the attribute resolved, but that result is ignored. If it is missing, data
    // stays 0 and falls through to ZENVINEX.
    theme.resolveAttribute(R.attr.themeBrand, typedValue, true)

    // Matches on raw attribute data: 1 and 2 are the only known values, and anything else becomes
    // ZENVINEX.
    return when (typedValue.data) {
        1 -> ThemeBrand.ZENVINEX
        2 -> ThemeBrand.KUPICOM
        else -> ThemeBrand.ZENVINEX
    }
}
