package kpb.designsystem.typography

import androidx.compose.ui.graphics.Color

/**
 * Background tones behind the illustrations: the shape under icon illustrations and the
 * onboarding backgrounds (the geolocation screen has its own).
 */
object IllustrationBgPalette {
    val iconViewShape: Color = Color(0xFFE8F0FE)
    val onboardingBackground: Color = Color(0xFFF3F5F8)
    val onboardingGeoBackground: Color = Color(0xFFE6F4EA)
}
