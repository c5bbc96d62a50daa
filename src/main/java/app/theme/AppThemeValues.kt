/*
 * Groups one resolved theme's colors, illustrations and illustration background colors.
 */
package app.theme

import kpb.designsystem.typography.ThemeColors

class AppThemeValues (
    val colors: ThemeColors,
    val illustrations: IconSet,
    val illustrationsBgColors: IllustrationBgColors,
)
