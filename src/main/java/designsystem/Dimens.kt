package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose size tokens on a 4 dp grid: spacings and paddings, corner radii, component heights.
 * Synonyms that the screens use for the same step share its value. A few tokens are also read
 * through functions of the same name.
 */
object Dimens {
    // Spacing scale.
    val spacingTiny: Dp = 2.dp
    val spacingXs: Dp = 4.dp
    val inset: Dp = 4.dp
    val spacingSmall: Dp = 8.dp
    val spacingS: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val spacing8: Dp = 8.dp
    val spacingM: Dp = 12.dp
    val spacingMedium: Dp = 12.dp
    val spacing: Dp = 16.dp
    val spacingDefault: Dp = 16.dp
    val spacingL: Dp = 16.dp
    val spacingLarge: Dp = 16.dp
    val spacing16: Dp = 16.dp
    val spacingXLarge: Dp = 24.dp
    val spacing24: Dp = 24.dp
    val spacingListItem: Dp = 12.dp

    // Paddings.
    val paddingSmall: Dp = 8.dp
    val paddingMedium: Dp = 12.dp
    val padding: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingVertical: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val outerVerticalPadding: Dp = 24.dp
    val outerPadding: Dp = 4.dp
    val screenPadding: Dp = 16.dp
    val sidePadding: Dp = 16.dp
    val layoutPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val innerPadding: Dp = 12.dp
    val sectionPadding: Dp = 16.dp
    val groupPadding: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val cardContentPadding: Dp = 16.dp
    val messagePadding: Dp = 12.dp
    val textPadding: Dp = 8.dp
    val iconPadding: Dp = 8.dp
    val bottomPadding: Dp = 24.dp
    val titlePaddingStart: Dp = 16.dp
    val titlePaddingTop: Dp = 16.dp
    val fieldTopPadding: Dp = 16.dp
    val descriptionStartPadding: Dp = 32.dp
    val labelStartPadding: Dp = 8.dp
    val selectedTextEndPadding: Dp = 4.dp
    val tagOuterPadding: Dp = 4.dp
    val badgeHorizontalPadding: Dp = 8.dp
    val badgePaddingHorizontal: Dp = 8.dp

    // Gaps between items.
    val itemSpacing: Dp = 8.dp
    val innerSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val tagSpacing: Dp = 8.dp
    val iconSpacing: Dp = 12.dp
    val imageSpacing: Dp = 12.dp
    val fieldSpacing: Dp = 12.dp
    val optionSpacing: Dp = 12.dp
    val buttonSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    val horizontalSpacing: Dp = 12.dp
    val verticalSpacing: Dp = 8.dp
    val horizontalGap: Dp = 12.dp
    val verticalGap: Dp = 8.dp
    val bottomSpacing: Dp = 24.dp
    val optionsBottomSpacing: Dp = 16.dp
    val shimmerSpacing: Dp = 8.dp
    val spacerHeight: Dp = 16.dp

    // Corner radii.
    val radiusSmall: Dp = 8.dp
    val radius: Dp = 12.dp
    val cornerRadius: Dp = 12.dp
    val cardCornerRadius: Dp = 16.dp
    val dialogCornerRadius: Dp = 16.dp
    val chipCornerRadius: Dp = 16.dp
    val imageCornerRadius: Dp = 12.dp
    val barCornerRadius: Dp = 12.dp
    val badgeCornerRadius: Dp = 4.dp
    val shimmerCornerRadius: Dp = 4.dp
    val tailCornerRadius: Dp = 4.dp

    // Component sizes.
    val strokeWidth: Dp = 1.dp
    val cardElevation: Dp = 2.dp
    val iconSize: Dp = 24.dp
    val loaderSize: Dp = 24.dp
    val componentSize: Dp = 40.dp
    val buttonHeight: Dp = 48.dp
    val itemHeight: Dp = 56.dp
    val toggleHeight: Dp = 48.dp
    val minTagHeight: Dp = 32.dp
    val uploaderHeight: Dp = 120.dp
    val lineHeight: Dp = 16.dp
    val titleLineHeight: Dp = 20.dp
    val textShimmerHeight: Dp = 14.dp
    val shimmerLineHeight: Dp = 12.dp
    val shimmerBlockHeight: Dp = 56.dp
    val filterShimmerHeight: Dp = 32.dp

    fun spacing(): Dp = spacing
    fun spacingSmall(): Dp = spacingSmall
    fun spacingMedium(): Dp = spacingMedium
    fun spacingLarge(): Dp = spacingLarge
    fun spacingXLarge(): Dp = spacingXLarge
    fun smallSpacing(): Dp = smallSpacing
    fun itemSpacing(): Dp = itemSpacing
    fun textSpacing(): Dp = textSpacing
    fun sectionSpacing(): Dp = sectionSpacing
    fun horizontalSpacing(): Dp = horizontalSpacing
    fun verticalSpacing(): Dp = verticalSpacing
    fun horizontalPadding(): Dp = horizontalPadding
    fun outerVerticalPadding(): Dp = outerVerticalPadding
    fun outerPadding(): Dp = outerPadding
    fun messagePadding(): Dp = messagePadding
    fun cardPadding(): Dp = cardPadding
    fun radius(): Dp = radius
    fun radiusSmall(): Dp = radiusSmall
    fun cornerRadius(): Dp = cornerRadius
    fun tailCornerRadius(): Dp = tailCornerRadius
    fun dialogCornerRadius(): Dp = dialogCornerRadius
    fun iconSize(): Dp = iconSize
    fun loaderSize(): Dp = loaderSize
}
