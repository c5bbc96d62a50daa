/*
 * Exposes the current theme to composables: brand, colors and illustration sets come from
 * composition locals read in @Composable getters, while typography returns the fixed AppTextStyles
 * object and needs no composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import designsystem.AppTextStyles
import kpb.designsystem.typography.ThemeColors

object AppTheme {

    val brand: ThemeBrand
        @Composable
        get() = LocalBrand.current

    val colors: ThemeColors
        @Composable
        get() = LocalColors.current

    val illustrations: IconSet
        @Composable
        get() = LocalIllustrations.current

    val illustrationsBgColors: IllustrationBgColors
        @Composable
        get() = LocalIllustrationBgColors.current

    /**
     * The text styles of the design system.
     */
    val typography: AppTextStyles
        get() = AppTextStyles

}
