/*
 * Carries illustration background colors, with regular and contrast as aliases for the two
 * icon-view shape colors.
 */
package app.theme

import androidx.compose.ui.graphics.Color

class IllustrationBgColors(
    val iconViewShapeRegular: Color,
    val iconViewShapeContrast: Color,
    val bgOnboardingIllusration: Color,
    val bgOnboardingIllusrationGeo: Color
) {
    val regular: Color get() = iconViewShapeRegular
    val contrast: Color get() = iconViewShapeContrast
}
