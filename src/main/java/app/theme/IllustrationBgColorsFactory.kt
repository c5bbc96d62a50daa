package app.theme

import kpb.designsystem.typography.IllustrationBgPalette

/**
 * Returns a new holder on every call, with the same palette values regardless of theme or brand.
 */
fun createIllustrationBgColors(): IllustrationBgColors {
    with(IllustrationBgPalette) {
        // Regular and contrast icon shapes share the same palette color
        return IllustrationBgColors(
            iconViewShapeRegular = iconViewShape,
            iconViewShapeContrast = iconViewShape,
            bgOnboardingIllusration = onboardingBackground,
            bgOnboardingIllusrationGeo = onboardingGeoBackground
        )
    }
}
