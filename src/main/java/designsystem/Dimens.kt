/*
 * Every token is a fixed Dp value set once, when the object is first used; none is computed from
 * another token, so each name holds its own copy even when it matches another. Changing
 * contentPadding, say, leaves padding and screenPadding at 16 dp. The functions near the end
 * return the property of the same name, and every typealias below names this same object, so a
 * token read through any of them is one and the same value.
 */
package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Compose size tokens of the design system, on a 4 dp grid: spacings and paddings, gaps,
 * corner radii, elevations and component sizes. The screens name this one set Dimens, AppDimens,
 * KpbDimens, AppSpacing, KpbSpacing, Spacing … (see the typealiases below); names that mean the
 * same step share its value. A few tokens are also read through functions of the same name.
 */
object Dimens {

    /** The object itself, for callers that read the tokens through an instance. */
    val instance: Dimens get() = this

    /**
     * Large and large would both compile to a JVM getter named getLarge, which clashes; the
     * JvmName gives the capitalised one getLargeUpper instead. Both hold 16 dp.
     */
    @get:JvmName("getLargeUpper")
    val Large: Dp = 16.dp
    /**
     * The same renaming as Large: Medium, medium, Regular and regular all hold 12 dp.
     */
    @get:JvmName("getMediumUpper")
    val Medium: Dp = 12.dp
    @get:JvmName("getRegularUpper")
    val Regular: Dp = 12.dp
    /**
     * Small and small are both 8 dp; Java callers reach this one as getSmallUpper.
     */
    @get:JvmName("getSmallUpper")
    val Small: Dp = 8.dp
    /**
     * The tokens run in roughly alphabetical order, not by size or group; the values are mostly
     * multiples of 4 dp, but micro, spacingTiny, cardElevation and elevation are 2 dp, strokeWidth
     * is 1 dp and textShimmerHeight is 14 dp.
     */
    val actionTop: Dp = 16.dp
    val badgeCornerRadius: Dp = 4.dp
    val badgeHorizontalPadding: Dp = 8.dp
    val badgePaddingHorizontal: Dp = 8.dp
    val barCornerRadius: Dp = 12.dp
    val blockPadding: Dp = 16.dp
    val blockSpacing: Dp = 24.dp
    /**
     * bottomInset, bottomPadding and bottomSpacing are 24 dp, but contentBottomSpacing,
     * listBottomPadding and the titleBottom tokens are 16.
     */
    val bottomInset: Dp = 24.dp
    val bottomPadding: Dp = 24.dp
    val bottomSpacing: Dp = 24.dp
    val buttonCornerRadius: Dp = 12.dp
    val buttonGap: Dp = 16.dp
    val buttonHeight: Dp = 48.dp
    val buttonPadding: Dp = 16.dp
    val buttonSpacing: Dp = 8.dp
    val buttonTop: Dp = 16.dp
    val buttonTopPadding: Dp = 16.dp
    val cardContentPadding: Dp = 16.dp
    val cardCornerRadius: Dp = 16.dp
    val cardElevation: Dp = 2.dp
    val cardGap: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val cardSpacing: Dp = 16.dp
    val cardTopSpacing: Dp = 16.dp
    val cellCornerRadius: Dp = 8.dp
    val chipCornerRadius: Dp = 16.dp
    val compactSectionSpacing: Dp = 16.dp
    val compactSpacing: Dp = 4.dp
    val componentSize: Dp = 40.dp
    val contentBottomSpacing: Dp = 16.dp
    val contentHorizontal: Dp = 16.dp
    val contentHorizontalPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 8.dp
    val contentTopSpacing: Dp = 16.dp
    val contentVertical: Dp = 12.dp
    val contentVerticalPadding: Dp = 12.dp
    val controlSize: Dp = 40.dp
    val cornerRadius: Dp = 12.dp
    val cornerRadiusLarge: Dp = 16.dp
    val cornerRadiusSmall: Dp = 8.dp
    /**
     * default is the 16 dp step, the same as padding, spacing and spacingDefault.
     */
    val default: Dp = 16.dp
    val descriptionStartPadding: Dp = 32.dp
    val dividerSpacing: Dp = 8.dp
    val dialogCornerRadius: Dp = 16.dp
    val edgeSpacing: Dp = 16.dp
    val elevation: Dp = 2.dp
    val end: Dp = 16.dp
    val extraLarge: Dp = 24.dp
    val fieldSpacing: Dp = 12.dp
    val fieldTopPadding: Dp = 16.dp
    val filterShimmerHeight: Dp = 32.dp
    val groupPadding: Dp = 16.dp
    /**
     * Both header heights are 160 dp, but as separate values; changing one leaves the other as it
     * is.
     */
    val headerBackgroundHeight: Dp = 160.dp
    val headerBottomSpacing: Dp = 24.dp
    val headerHeight: Dp = 160.dp
    /**
     * The horizontal names differ: horizontalGap and horizontalSpacing are 12 dp, while horizontal
     * and horizontalPadding are 16 dp.
     */
    val horizontalGap: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val horizontal: Dp = 16.dp
    val horizontalSpacing: Dp = 12.dp
    val iconCornerRadius: Dp = 8.dp
    val iconGap: Dp = 8.dp
    val iconHorizontal: Dp = 16.dp
    val iconPadding: Dp = 8.dp
    val iconSize: Dp = 24.dp
    val iconSizeSmall: Dp = 16.dp
    val iconSpacing: Dp = 12.dp
    val iconTextSpacing: Dp = 4.dp
    val imageCornerRadius: Dp = 12.dp
    val imageSpacing: Dp = 12.dp
    val indicatorHorizontalPadding: Dp = 16.dp
    val innerPadding: Dp = 12.dp
    val innerSpacing: Dp = 8.dp
    /**
     * inputHeight, itemHeight and shimmerBlockHeight share 56 dp; buttonHeight, menuHeight and
     * toggleHeight share 48.
     */
    val inputHeight: Dp = 56.dp
    val inputPadding: Dp = 8.dp
    val inputSpacing: Dp = 8.dp
    val inset: Dp = 4.dp
    val item: Dp = 8.dp
    val itemGap: Dp = 8.dp
    val itemHeight: Dp = 56.dp
    val itemPadding: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val itemVerticalPadding: Dp = 12.dp
    val labelStartPadding: Dp = 8.dp
    /**
     * large is 16 dp, as are spacingL and spacingLarge, while xLarge, paddingLarge and extraLarge
     * are 24; the word large on its own does not fix a step.
     */
    val large: Dp = 16.dp
    val largeElevation: Dp = 4.dp
    val largeHorizontalPadding: Dp = 16.dp
    val largeVerticalPadding: Dp = 12.dp
    val layoutPadding: Dp = 16.dp
    val lineHeight: Dp = 16.dp
    val linkPadding: Dp = 4.dp
    val listBottomPadding: Dp = 16.dp
    val listSpacing: Dp = 8.dp
    val loaderSize: Dp = 24.dp
    /**
     * m, medium, mediumSpacing, spacingM, spacingMedium and spaceMedium are all 12 dp.
     */
    val m: Dp = 12.dp
    val medium: Dp = 12.dp
    val mediumSpacing: Dp = 12.dp
    val menuHeight: Dp = 48.dp
    val messagePadding: Dp = 12.dp
    val micro: Dp = 2.dp
    val minTagHeight: Dp = 32.dp
    val optionSpacing: Dp = 12.dp
    val optionsBottomSpacing: Dp = 16.dp
    val outerPadding: Dp = 4.dp
    val outerVerticalPadding: Dp = 24.dp
    val padding: Dp = 16.dp
    val paddingEnd: Dp = 8.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val paddingMedium: Dp = 12.dp
    val paddingSmall: Dp = 8.dp
    val paddingStart: Dp = 8.dp
    val paddingVertical: Dp = 12.dp
    val promoCornerRadius: Dp = 16.dp
    val radius: Dp = 12.dp
    val radiusMedium: Dp = 12.dp
    val radiusSmall: Dp = 8.dp
    val regular: Dp = 12.dp
    /**
     * s, small, spacingS, spacingSmall, spaceSmall and paddingSmall are all 8 dp.
     */
    val s: Dp = 8.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenPaddingHorizontal: Dp = 16.dp
    val screenPaddingVertical: Dp = 12.dp
    val screenVertical: Dp = 12.dp
    val secondaryButtonTopPadding: Dp = 16.dp
    val sectionBottomPadding: Dp = 24.dp
    val sectionPadding: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val sectionTop: Dp = 24.dp
    val selectedTextEndPadding: Dp = 4.dp
    val shimmerBlockHeight: Dp = 56.dp
    val shimmerCornerRadius: Dp = 4.dp
    val shimmerHeaderSpacing: Dp = 8.dp
    val shimmerLineHeight: Dp = 12.dp
    val shimmerPacketSpacing: Dp = 8.dp
    val shimmerSpacing: Dp = 8.dp
    val shimmerStartPadding: Dp = 8.dp
    val shimmerTopPadding: Dp = 16.dp
    val sidePadding: Dp = 16.dp
    val small: Dp = 8.dp
    val smallGap: Dp = 4.dp
    val smallSpacing: Dp = 8.dp
    val spaceExtraSmall: Dp = 4.dp
    val spaceMedium: Dp = 12.dp
    val spaceSmall: Dp = 8.dp
    val spacerHeight: Dp = 16.dp
    val spacing: Dp = 16.dp
    val start: Dp = 16.dp
    /**
     * The numbered tokens hold the number in their name: 16, 24 and 8 dp.
     */
    val spacing16: Dp = 16.dp
    val spacing24: Dp = 24.dp
    val spacing8: Dp = 8.dp
    val spacingDefault: Dp = 16.dp
    val spacingL: Dp = 16.dp
    val spacingLarge: Dp = 16.dp
    val spacingListItem: Dp = 12.dp
    val spacingM: Dp = 12.dp
    val spacingMedium: Dp = 12.dp
    val spacingS: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    /**
     * spacingTiny, at 2 dp, is half of spacingXS.
     */
    val spacingTiny: Dp = 2.dp
    val spacingXL: Dp = 24.dp
    val spacingXLarge: Dp = 24.dp
    val spacingXS: Dp = 4.dp
    val spacingXl: Dp = 24.dp
    val spacingXs: Dp = 4.dp
    val stepperValueHorizontalPadding: Dp = 16.dp
    val strokeWidth: Dp = 1.dp
    val tagOuterPadding: Dp = 4.dp
    val tagSpacing: Dp = 8.dp
    val tailCornerRadius: Dp = 4.dp
    val textPadding: Dp = 8.dp
    val textShimmerHeight: Dp = 14.dp
    val textSpacing: Dp = 4.dp
    val textStartPadding: Dp = 4.dp
    val thumbSize: Dp = 20.dp
    val titleBottom: Dp = 16.dp
    val titleBottomPadding: Dp = 16.dp
    val titleBottomSpacing: Dp = 16.dp
    val titleGap: Dp = 8.dp
    val titleLineHeight: Dp = 20.dp
    val titlePaddingStart: Dp = 16.dp
    val titlePaddingTop: Dp = 16.dp
    val titleSpacing: Dp = 8.dp
    val titleTopPadding: Dp = 16.dp
    val titleVertical: Dp = 12.dp
    val toggleHeight: Dp = 48.dp
    val togglerCornerRadius: Dp = 12.dp
    val togglerPadding: Dp = 8.dp
    val top: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val topSpacing: Dp = 16.dp
    val trackHeight: Dp = 4.dp
    val uploaderHeight: Dp = 120.dp
    /**
     * The vertical names differ: vertical is 16 dp, contentVertical and screenVertical are 12,
     * while verticalGap, verticalPadding and verticalSpacing are 8.
     */
    val verticalGap: Dp = 8.dp
    val verticalPadding: Dp = 8.dp
    val vertical: Dp = 16.dp
    val verticalSpacing: Dp = 8.dp
    val xLarge: Dp = 24.dp
    val xl: Dp = 24.dp
    /**
     * The x-scale runs xs 4, xl 24, xxl 32 and xxxl 40 dp.
     */
    val xs: Dp = 4.dp
    val xxl: Dp = 32.dp
    val xxxl: Dp = 40.dp

    /**
     * Each function returns the property of the same name, so function and property always agree;
     * a function can sit beside a property of that name because the property's JVM getter is
     * getBlockPadding.
     */
    fun blockPadding(): Dp = blockPadding
    fun blockSpacing(): Dp = blockSpacing
    fun bottomPadding(): Dp = bottomPadding
    fun bottomSpacing(): Dp = bottomSpacing
    fun cardCornerRadius(): Dp = cardCornerRadius
    fun cardPadding(): Dp = cardPadding
    fun contentPadding(): Dp = contentPadding
    fun cornerRadius(): Dp = cornerRadius
    fun dialogCornerRadius(): Dp = dialogCornerRadius
    fun horizontalPadding(): Dp = horizontalPadding
    fun horizontalSpacing(): Dp = horizontalSpacing
    fun iconPadding(): Dp = iconPadding
    fun iconSize(): Dp = iconSize
    fun iconSpacing(): Dp = iconSpacing
    fun itemPadding(): Dp = itemPadding
    fun itemSpacing(): Dp = itemSpacing
    fun listBottomPadding(): Dp = listBottomPadding
    fun listSpacing(): Dp = listSpacing
    fun loaderSize(): Dp = loaderSize
    fun messagePadding(): Dp = messagePadding
    fun outerPadding(): Dp = outerPadding
    fun outerVerticalPadding(): Dp = outerVerticalPadding
    fun radius(): Dp = radius
    fun radiusSmall(): Dp = radiusSmall
    fun sectionSpacing(): Dp = sectionSpacing
    fun smallSpacing(): Dp = smallSpacing
    fun spacing(): Dp = spacing
    fun spacingLarge(): Dp = spacingLarge
    fun spacingMedium(): Dp = spacingMedium
    fun spacingSmall(): Dp = spacingSmall
    fun spacingXLarge(): Dp = spacingXLarge
    fun stepperValueHorizontalPadding(): Dp = stepperValueHorizontalPadding
    fun tailCornerRadius(): Dp = tailCornerRadius
    fun textSpacing(): Dp = textSpacing
    fun textStartPadding(): Dp = textStartPadding
    fun thumbSize(): Dp = thumbSize
    fun titleSpacing(): Dp = titleSpacing
    fun topPadding(): Dp = topPadding
    fun trackHeight(): Dp = trackHeight
    fun verticalPadding(): Dp = verticalPadding
    fun verticalSpacing(): Dp = verticalSpacing
}

/** Other names of [Dimens]. */
typealias AppSpacing = Dimens

/**
 * Every alias names the one Dimens object, so KpbSpacing.padding and AppDimens.padding are the
 * same 16 dp.
 */
typealias KpbSpacing = Dimens

typealias Spacing = Dimens

typealias AppDimens = Dimens

typealias KpbDimens = Dimens

typealias KpbDimensions = Dimens

typealias KpbPaddings = Dimens

typealias ButtonSizes = Dimens

typealias Gender = Dimens
