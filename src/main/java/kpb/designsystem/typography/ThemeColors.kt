/*
 * Resolves each palette tone once, when an instance is built, by picking the light or dark ARGB
 * value from isDark. The public roles then copy those resolved tones, so a ThemeColors never
 * changes after construction and a theme switch means reading the other instance. Many roles share
 * one tone, so editing a palette value moves every role bound to it, while rebinding a role
 * touches that name alone. Properties initialise top to bottom, which is why the palette sits
 * above the roles that read it. The accessor functions cover only a subset of the roles.
 */
package kpb.designsystem.typography

import androidx.compose.ui.graphics.Color

/**
 * The colour set of the Compose theme, in a light and a dark variant (LightColors, DarkColors).
 * Every role takes one of the palette tones below, so text stays readable on its fill and the
 * states of a control (default, pressed, selected, disabled, error) are told apart. A few roles
 * are also read through functions of the same name.
 */
class ThemeColors(private val isDark: Boolean) {

    /**
     * Chooses between two ARGB longs as Compose's Color(Long) reads them. It is called only from
     * the palette initialisers, so isDark is read once per tone; in DarkColors, tone(a, b) yields
     * Color(b).
     */
    private fun tone(light: Long, dark: Long): Color = Color(if (isDark) dark else light)

    /** Palette: brand blue: accents, links, selection, primary buttons. */
    private val brandTone = tone(0xFF1A73E8, 0xFF5C9DFF)
    /** Palette: brand blue, pressed. */
    private val brandPressedTone = tone(0xFF1558B0, 0xFF3F7FE0)
    /** Palette: content on brand and accent fills. */
    private val onBrandTone = tone(0xFFFFFFFF, 0xFFFFFFFF)
    /** Palette: main text and icons. */
    private val textTone = tone(0xFF1B1F24, 0xFFF2F4F7)
    /** Palette: secondary text and icons. */
    private val textSecondaryTone = tone(0xFF5F6B7A, 0xFFA9B4C2)
    /** Palette: hints, placeholders. */
    private val textTertiaryTone = tone(0xFF8A94A3, 0xFF7D8896)
    /** Palette: disabled content. */
    private val contentDisabledTone = tone(0xFFB0B7C3, 0xFF5A6270)
    /** Palette: disabled fills. */
    private val fillDisabledTone = tone(0xFFE8EBEF, 0xFF2C323A)
    /** Palette: screen background. */
    private val backgroundTone = tone(0xFFFFFFFF, 0xFF121417)
    /** Palette: cards, chips, secondary fills. */
    private val backgroundSecondaryTone = tone(0xFFF3F5F8, 0xFF1C2026)
    /** Palette: sheets and raised surfaces. */
    private val surfaceTone = tone(0xFFFFFFFF, 0xFF1C2026)
    /** Palette: pressed fills. */
    private val fillPressedTone = tone(0xFFE1E5EB, 0xFF343B45)
    /** Palette: selected and info fills. */
    private val fillSelectedTone = tone(0xFFE8F0FE, 0xFF1B2A40)
    /** Palette: borders and strokes. */
    private val borderTone = tone(0xFFD5DAE1, 0xFF3A414B)
    /** Palette: dividers. */
    private val dividerTone = tone(0xFFE6E9EE, 0xFF2A3038)
    /** Palette: errors. */
    private val errorTone = tone(0xFFD93025, 0xFFFF6B60)
    /** Palette: error fills. */
    private val errorFillTone = tone(0xFFFDECEA, 0xFF3B1D1B)
    /** Palette: success. */
    private val successTone = tone(0xFF1E8E3E, 0xFF5BD17F)
    /** Palette: success fills. */
    private val successFillTone = tone(0xFFE6F4EA, 0xFF1B3324)
    /** Palette: warnings, pending states. */
    private val warningTone = tone(0xFFE37400, 0xFFFFB04D)
    /** Palette: warning and banner fills. */
    private val warningFillTone = tone(0xFFFEF3E0, 0xFF3A2C17)
    /** Palette: promo fills. */
    private val promoTone = tone(0xFFFF6D00, 0xFFFF8A3D)
    /** Palette: promo fills, pressed. */
    private val promoPressedTone = tone(0xFFC75400, 0xFFE06F22)
    /** Palette: state layers over content. */
    private val stateLayerTone = tone(0x1F000000, 0x1FFFFFFF)
    /** Palette: tooltip fill. */
    private val tooltipTone = tone(0xFF2B3036, 0xFFE6E9EE)
    /** Palette: tooltip text. */
    private val onTooltipTone = tone(0xFFFFFFFF, 0xFF1B1F24)

    /**
     * The brand tone backs the largest group of roles here, from accent and action to links,
     * selected borders, checkbox fill, progress and handles, so a change to brandTone recolours
     * all of them at once. To change one of these roles alone, bind it to another tone instead.
     */
    val accent: Color = brandTone
    val accentPrimary: Color = brandTone
    val action: Color = brandTone
    val activeContent: Color = brandTone
    /**
     * Plain screen backgrounds (background, backgroundDefault, backgroundPrimary,
     * defaultBackground, layout, pageBackground, screenBackground, sheetBackground) all take
     * backgroundTone, so they cannot differ from one another.
     */
    val background: Color = backgroundTone
    /**
     * Active, focused, info and selected backgrounds, and highlight, share fillSelectedTone, so a
     * selected row and an info block have the same fill and only their content or border can tell
     * them apart.
     */
    val backgroundActive: Color = fillSelectedTone
    val backgroundBrand: Color = brandTone
    val backgroundCard: Color = backgroundSecondaryTone
    val backgroundDanger: Color = errorFillTone
    val backgroundDefault: Color = backgroundTone
    /**
     * backgroundDisable and backgroundDisabled both read fillDisabledTone, and changing one
     * without the other makes callers of the two names disagree.
     */
    val backgroundDisable: Color = fillDisabledTone
    val backgroundDisabled: Color = fillDisabledTone
    val backgroundFocused: Color = fillSelectedTone
    /**
     * Inactive and unselected backgrounds take the disabled fill, so an unselected control shares
     * its fill with a disabled one.
     */
    val backgroundInactive: Color = fillDisabledTone
    val backgroundInfo: Color = fillSelectedTone
    val backgroundPlaceholder: Color = backgroundSecondaryTone
    val backgroundPressed: Color = fillPressedTone
    val backgroundPrimary: Color = backgroundTone
    val backgroundSecondary: Color = backgroundSecondaryTone
    val backgroundSelected: Color = fillSelectedTone
    val backgroundSuccess: Color = successFillTone
    val backgroundUnselected: Color = fillDisabledTone
    val backgroundWarning: Color = warningFillTone
    /**
     * Badges take the promo fill. bannerBackground below takes the warning fill, with onBanner as
     * its text.
     */
    val badgeBackground: Color = promoTone
    val bannerBackground: Color = warningFillTone
    /**
     * Borders split in two: default, inactive, primary, secondary and tertiary take borderTone,
     * while accent, active and selected take brandTone. Inactive and default therefore draw the
     * same stroke.
     */
    val border: Color = borderTone
    val borderAccent: Color = brandTone
    val borderActive: Color = brandTone
    val borderDefault: Color = borderTone
    val borderInactive: Color = borderTone
    val borderPrimary: Color = borderTone
    val borderSecondary: Color = borderTone
    val borderSelected: Color = brandTone
    val borderTertiary: Color = borderTone
    val brand: Color = brandTone
    val bubbleBackground: Color = backgroundSecondaryTone
    val captionText: Color = textSecondaryTone
    val cardBackground: Color = backgroundSecondaryTone
    val cardIcon: Color = textSecondaryTone
    /**
     * The checkbox roles pair a fill with an icon for each state. When off, the icon takes
     * backgroundTone, the same as the off fill, so nothing shows inside the box. When on, the fill
     * is brand with an onBrand icon. When disabled, both fills take fillDisabledTone; the off icon
     * matches its fill again, while the on icon takes contentDisabledTone.
     */
    val checkboxBackgroundOff: Color = backgroundTone
    val checkboxBackgroundOffDisabled: Color = fillDisabledTone
    val checkboxBackgroundOn: Color = brandTone
    val checkboxBackgroundOnDisabled: Color = fillDisabledTone
    val checkboxBorder: Color = borderTone
    val checkboxBorderDisabled: Color = borderTone
    val checkboxIconOff: Color = backgroundTone
    val checkboxIconOffDisabled: Color = fillDisabledTone
    val checkboxIconOn: Color = onBrandTone
    val checkboxIconOnDisabled: Color = contentDisabledTone
    val checkedColor: Color = brandTone
    val checkedDisabledColor: Color = contentDisabledTone
    /**
     * Content roles: the plain names take textTone and the accented ones (accent, active, focused,
     * selected) take brandTone. Error, placeholder, secondary and disabled each take their own
     * tone.
     */
    val content: Color = textTone
    val contentAccent: Color = brandTone
    val contentActive: Color = brandTone
    val contentDefault: Color = textTone
    val contentDisabled: Color = contentDisabledTone
    val contentEnabled: Color = textTone
    val contentError: Color = errorTone
    val contentFocused: Color = brandTone
    val contentPlaceholder: Color = textTertiaryTone
    val contentPrimary: Color = textTone
    val contentRegular: Color = textTone
    val contentSecondary: Color = textSecondaryTone
    val contentSelected: Color = brandTone
    val control: Color = brandTone
    val dateBackground: Color = backgroundSecondaryTone
    val dateBorder: Color = borderTone
    val dateIcon: Color = textTone
    val defaultBackground: Color = backgroundTone
    val descriptionText: Color = textSecondaryTone
    val disabled: Color = contentDisabledTone
    val disabledBorderColor: Color = borderTone
    val disabledContainerColor: Color = fillDisabledTone
    val disabledContent: Color = contentDisabledTone
    val disabledContentColor: Color = contentDisabledTone
    val divider: Color = dividerTone
    val dividerColor: Color = dividerTone
    /**
     * Done states pair the success fill with the success text tone.
     */
    val doneBackground: Color = successFillTone
    val doneText: Color = successTone
    /**
     * elevationLevel1 reads surfaceTone. In the light variant surfaceTone and backgroundTone hold
     * the same value, so this level stands apart from the screen background only in the dark
     * variant.
     */
    val elevationLevel1: Color = surfaceTone
    val errorBorder: Color = errorTone
    val errorIcon: Color = errorTone
    val errorText: Color = errorTone
    val fill: Color = backgroundSecondaryTone
    val fillDisabled: Color = fillDisabledTone
    /**
     * The handle roles draw a brand-filled handle with a brand border and an onBrand inner part
     * (innerHandleColor). Only handlePressedColor switches to the pressed brand tone.
     */
    val handleAccentColor: Color = brandTone
    val handleBorderColor: Color = brandTone
    val handleColor: Color = brandTone
    val handlePressedColor: Color = brandPressedTone
    val highlight: Color = fillSelectedTone
    val hintText: Color = textTertiaryTone
    /**
     * Icon roles follow content: primary and tint names take textTone and secondary names
     * textSecondaryTone. Status names take the matching status tone, and the info, accent, brand
     * and selected names take brandTone.
     */
    val iconAccent: Color = brandTone
    val iconBrandPrimary: Color = brandTone
    val iconColor: Color = textTone
    val iconDanger: Color = errorTone
    val iconDisable: Color = contentDisabledTone
    val iconDisabled: Color = contentDisabledTone
    val iconInfo: Color = brandTone
    val iconInformation: Color = brandTone
    /**
     * iconOverlayBrand takes onBrandTone, the tone other roles use over brand fills.
     */
    val iconOverlayBrand: Color = onBrandTone
    val iconPrimary: Color = textTone
    val iconPrimaryColor: Color = textTone
    val iconSecondary: Color = textSecondaryTone
    val iconSecondaryColor: Color = textSecondaryTone
    val iconSelected: Color = brandTone
    val iconSuccess: Color = successTone
    val iconText: Color = textTone
    val iconTint: Color = textTone
    val iconWarning: Color = warningTone
    val info: Color = brandTone
    val innerHandleColor: Color = onBrandTone
    val layout: Color = backgroundTone
    /**
     * Links use brandTone, brandPressedTone when pressed and contentDisabledTone when disabled,
     * while the disabled border keeps the ordinary border tone.
     */
    val link: Color = brandTone
    val linkColor: Color = brandTone
    val linkDisabledBorderColor: Color = borderTone
    val linkDisabledColor: Color = contentDisabledTone
    val linkPressedColor: Color = brandPressedTone
    val messageText: Color = textTone
    val neutralColor: Color = textSecondaryTone
    /**
     * onAccent takes onBrandTone, the tone other roles use over brand fills. onSurface and
     * onSurfaceVariant take the main and secondary text tones.
     */
    val onAccent: Color = onBrandTone
    val onBanner: Color = textTone
    val onSurface: Color = textTone
    val onSurfaceVariant: Color = textSecondaryTone
    val outline: Color = borderTone
    val pageBackground: Color = backgroundTone
    val pendingText: Color = warningTone
    val pressedColor: Color = brandPressedTone
    /**
     * The primary button set uses a brand fill, brandPressedTone when pressed and fillDisabledTone
     * when disabled. Its onBrand content turns contentDisabledTone when disabled. primaryText is
     * the main text tone and primaryColor the brand tone, so neither matches primaryContent.
     */
    val primary: Color = brandTone
    val primaryBackground: Color = brandTone
    val primaryBackgroundDisabled: Color = fillDisabledTone
    val primaryBackgroundPressed: Color = brandPressedTone
    val primaryBorderColor: Color = brandTone
    val primaryColor: Color = brandTone
    val primaryContainerColor: Color = brandTone
    val primaryContent: Color = onBrandTone
    val primaryContentColor: Color = onBrandTone
    val primaryContentDisabled: Color = contentDisabledTone
    val primaryDisabledContainerColor: Color = fillDisabledTone
    val primaryDisabledContentColor: Color = contentDisabledTone
    val primaryText: Color = textTone
    /**
     * primaryVariant reads the pressed brand tone, the same as primaryBackgroundPressed.
     */
    val primaryVariant: Color = brandPressedTone
    val progress: Color = brandTone
    val progressIndicator: Color = brandTone
    /**
     * Promo buttons mirror the primary set with the promo tones: a promo fill, promoPressedTone
     * when pressed and onBrand content, plus the shared disabled fill and content tones.
     */
    val promoBackground: Color = promoTone
    val promoBackgroundDisabled: Color = fillDisabledTone
    val promoBackgroundPressed: Color = promoPressedTone
    val promoContent: Color = onBrandTone
    val promoContentDisabled: Color = contentDisabledTone
    /**
     * On the remove control, active pairs the secondary fill with main text, and inactive pairs
     * the disabled fill with disabled content.
     */
    val removeActiveBackground: Color = backgroundSecondaryTone
    val removeActiveIcon: Color = textTone
    val removeInactiveBackground: Color = fillDisabledTone
    val removeInactiveIcon: Color = contentDisabledTone
    val screenBackground: Color = backgroundTone
    /**
     * secondary is a text tone, unlike secondaryBackground and secondaryContainer below, which
     * take the secondary fill.
     */
    val secondary: Color = textSecondaryTone
    val secondaryBackground: Color = backgroundSecondaryTone
    val secondaryBackgroundDisabled: Color = fillDisabledTone
    val secondaryBackgroundPressed: Color = fillPressedTone
    val secondaryBorderColor: Color = borderTone
    val secondaryContainer: Color = backgroundSecondaryTone
    val secondaryContainerColor: Color = backgroundSecondaryTone
    val secondaryContent: Color = textSecondaryTone
    val secondaryContentColor: Color = textSecondaryTone
    val secondaryContentDisabled: Color = contentDisabledTone
    val secondaryIndicator: Color = borderTone
    val secondaryText: Color = textSecondaryTone
    val selected: Color = brandTone
    /**
     * A selected cell is brand-filled with onBrand text, while unselectedCellText keeps the main
     * text tone.
     */
    val selectedCellBackground: Color = brandTone
    val selectedCellText: Color = onBrandTone
    val sheetBackground: Color = backgroundTone
    /**
     * stateLayer and stateLayerDisabled read one tone, so the overlay looks the same whether or
     * not the control is enabled; only the underlying fill and content differ.
     */
    val stateLayer: Color = stateLayerTone
    val stateLayerDisabled: Color = stateLayerTone
    val stroke: Color = borderTone
    val strokeAccent: Color = brandTone
    val strokeDefault: Color = borderTone
    val strokeDisabled: Color = borderTone
    val strokeFocused: Color = brandTone
    val strokeSelected: Color = brandTone
    /**
     * Selected and unselected strokes both turn borderTone when disabled, so the stroke alone does
     * not tell a disabled selection apart.
     */
    val strokeSelectedDisabled: Color = borderTone
    val strokeUnselectedDisabled: Color = borderTone
    val success: Color = successTone
    val surface: Color = surfaceTone
    val surfaceAdditionalSecondary: Color = backgroundSecondaryTone
    val surfacePrimary: Color = surfaceTone
    val surfaceSecondary: Color = backgroundSecondaryTone
    /**
     * Tags keep the secondary fill with main text. Pressing swaps the fill to fillPressedTone and
     * the content to brandPressedTone, while the border stays borderTone.
     */
    val tagBackground: Color = backgroundSecondaryTone
    val tagBorderColor: Color = borderTone
    val tagContainerColor: Color = backgroundSecondaryTone
    val tagContent: Color = textTone
    val tagContentColor: Color = textTone
    val tagPressedBorderColor: Color = borderTone
    val tagPressedContainerColor: Color = fillPressedTone
    val tagPressedContentColor: Color = brandPressedTone
    /**
     * Text roles repeat the content split: main, secondary and tertiary text tones, brand for
     * accent and links, and the status tones for errors and warnings.
     */
    val text: Color = textTone
    val textAccent: Color = brandTone
    val textButtonBackground: Color = backgroundTone
    val textButtonBackgroundPressed: Color = fillPressedTone
    val textButtonContent: Color = brandTone
    val textButtonContentDisabled: Color = contentDisabledTone
    val textButtonContentPressed: Color = brandPressedTone
    val textColor: Color = textTone
    val textDefault: Color = textTone
    val textDisabled: Color = contentDisabledTone
    val textDisabledColor: Color = contentDisabledTone
    val textError: Color = errorTone
    val textHeading: Color = textTone
    val textHeadline: Color = textTone
    /** Text that marks a better offer, such as a cheaper price difference. */
    val textHighlighted: Color = successTone
    val textLink: Color = brandTone
    val textOnAccent: Color = onBrandTone
    val textOverlayPrimary: Color = onBrandTone
    val textPrimary: Color = textTone
    val textPrimaryColor: Color = textTone
    val textSecondary: Color = textSecondaryTone
    val textStepperValue: Color = textTone
    val textTertiary: Color = textTertiaryTone
    val textWarning: Color = warningTone
    val titleText: Color = textTone
    val togglerBackground: Color = backgroundSecondaryTone
    /**
     * Tooltip fill and text come from their own two tones rather than the text and background
     * tones, so they can be tuned apart from the rest.
     */
    val tooltipBackground: Color = tooltipTone
    val tooltipText: Color = onTooltipTone
    /**
     * Tracks use borderTone at rest and fillPressedTone while pressed.
     */
    val trackColor: Color = borderTone
    val trackPressedColor: Color = fillPressedTone
    val unselectedCellText: Color = textTone
    val vertexPrimary: Color = brandTone

    /**
     * Each function returns the property of the same name, so both read one tone. Kotlin keeps
     * functions and properties in separate namespaces, which lets the names coincide. A role with
     * no function here is reachable only as a property.
     */
    fun accent(): Color = accent
    fun action(): Color = action
    fun background(): Color = background
    fun backgroundPrimary(): Color = backgroundPrimary
    fun bannerBackground(): Color = bannerBackground
    fun borderDefault(): Color = borderDefault
    fun borderSelected(): Color = borderSelected
    fun brand(): Color = brand
    fun bubbleBackground(): Color = bubbleBackground
    fun captionText(): Color = captionText
    fun cardBackground(): Color = cardBackground
    fun cardIcon(): Color = cardIcon
    fun checkedColor(): Color = checkedColor
    fun checkedDisabledColor(): Color = checkedDisabledColor
    fun content(): Color = content
    fun contentDisabled(): Color = contentDisabled
    fun contentPrimary(): Color = contentPrimary
    fun descriptionText(): Color = descriptionText
    fun disabled(): Color = disabled
    fun divider(): Color = divider
    fun fill(): Color = fill
    fun handleAccentColor(): Color = handleAccentColor
    fun handleBorderColor(): Color = handleBorderColor
    fun handleColor(): Color = handleColor
    fun handlePressedColor(): Color = handlePressedColor
    fun highlight(): Color = highlight
    fun hintText(): Color = hintText
    fun iconColor(): Color = iconColor
    fun iconInformation(): Color = iconInformation
    fun iconPrimary(): Color = iconPrimary
    fun iconPrimaryColor(): Color = iconPrimaryColor
    fun iconSecondaryColor(): Color = iconSecondaryColor
    fun iconSelected(): Color = iconSelected
    fun iconTint(): Color = iconTint
    fun innerHandleColor(): Color = innerHandleColor
    fun messageText(): Color = messageText
    fun neutralColor(): Color = neutralColor
    fun outline(): Color = outline
    fun pressedColor(): Color = pressedColor
    fun primaryBackground(): Color = primaryBackground
    fun primaryBackgroundDisabled(): Color = primaryBackgroundDisabled
    fun primaryBackgroundPressed(): Color = primaryBackgroundPressed
    fun primaryContent(): Color = primaryContent
    fun primaryContentDisabled(): Color = primaryContentDisabled
    fun primaryText(): Color = primaryText
    fun promoBackground(): Color = promoBackground
    fun promoBackgroundDisabled(): Color = promoBackgroundDisabled
    fun promoBackgroundPressed(): Color = promoBackgroundPressed
    fun promoContent(): Color = promoContent
    fun promoContentDisabled(): Color = promoContentDisabled
    fun secondaryBackground(): Color = secondaryBackground
    fun secondaryBackgroundDisabled(): Color = secondaryBackgroundDisabled
    fun secondaryBackgroundPressed(): Color = secondaryBackgroundPressed
    fun secondaryContent(): Color = secondaryContent
    fun secondaryContentDisabled(): Color = secondaryContentDisabled
    fun selected(): Color = selected
    fun stateLayer(): Color = stateLayer
    fun stateLayerDisabled(): Color = stateLayerDisabled
    fun surface(): Color = surface
    fun textButtonBackground(): Color = textButtonBackground
    fun textButtonBackgroundPressed(): Color = textButtonBackgroundPressed
    fun textButtonContent(): Color = textButtonContent
    fun textButtonContentDisabled(): Color = textButtonContentDisabled
    fun textButtonContentPressed(): Color = textButtonContentPressed
    fun textColor(): Color = textColor
    fun textDisabledColor(): Color = textDisabledColor
    fun textHeadline(): Color = textHeadline
    fun textLink(): Color = textLink
    fun textPrimary(): Color = textPrimary
    fun textPrimaryColor(): Color = textPrimaryColor
    fun textSecondary(): Color = textSecondary
    fun textStepperValue(): Color = textStepperValue
    fun textWarning(): Color = textWarning
    fun trackColor(): Color = trackColor
    fun trackPressedColor(): Color = trackPressedColor
}

/**
 * Both instances are top-level values of this file, each resolving its tones once. Callers choose
 * between them, though the public constructor also allows building others.
 */
val LightColors: ThemeColors = ThemeColors(isDark = false)

/**
 * isDark = true makes every tone call return its second argument.
 */
val DarkColors: ThemeColors = ThemeColors(isDark = true)
