/*
 * Every style is built once, when the object is first used, by a private helper that turns a size,
 * a line height and a weight into a TextStyle measured in sp, with an underline only for links.
 * Many names are built from the same arguments and so have the same look, yet each is its own
 * TextStyle value: editing one leaves its look-alikes unchanged. The functions at the end return
 * the matching property, and the typealiases below add names for the object, not new styles.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The text styles of the Compose design system: mobile headlines H1–H4, body text in large,
 * medium, small, caption and description sizes, and the component styles (buttons, inputs, tags,
 * information cards). The short names that some screens use (body, caption, title …) are the same
 * styles under another name. A few styles are also read through functions of the same name.
 */
object AppTextStyles {

    /**
     * Font size and line height both become sp, so they scale with the user's font setting; the
     * line height runs four to six sp above the size, for example 13 gives 18 and 28 gives 34.
     * Only link = true sets a decoration, an underline; otherwise it stays null.
     */
    private fun style(size: Int, lineHeight: Int, weight: FontWeight, link: Boolean = false): TextStyle = TextStyle(
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
        fontWeight = weight,
        textDecoration = if (link) TextDecoration.Underline else null,
    )

    /** The object itself, for callers that read the styles through an instance. */
    val instance: AppTextStyles get() = this

    /**
     * body, body1, defaultFlags, mobileTextMediumNormal and the medium input and cell text styles
     * all come out as 15 on 20 sp in normal weight; each is set on its own, so changing that look
     * means changing each of them.
     */
    val body: TextStyle = style(15, 20, FontWeight.Normal)
    val body1: TextStyle = style(15, 20, FontWeight.Normal)
    val bodyLarge: TextStyle = style(17, 22, FontWeight.Normal)
    /**
     * bodyMedium means a Medium weight at 15 on 20 sp, not a medium size; bodyMediumMedium is the
     * same again.
     */
    val bodyMedium: TextStyle = style(15, 20, FontWeight.Medium)
    val bodyMediumMedium: TextStyle = style(15, 20, FontWeight.Medium)
    val bodySmall: TextStyle = style(13, 18, FontWeight.Normal)
    val button: TextStyle = style(15, 20, FontWeight.SemiBold)
    val caption: TextStyle = style(12, 16, FontWeight.Normal)
    val caption2: TextStyle = style(12, 16, FontWeight.Normal)
    /**
     * The three button sizes step through 17/22, 15/20 and 13/18 sp, all semibold, the same sizes
     * as the large, medium and small text styles.
     */
    val componentsMobileButtonLargeDefault: TextStyle = style(17, 22, FontWeight.SemiBold)
    val componentsMobileButtonMediumDefault: TextStyle = style(15, 20, FontWeight.SemiBold)
    val componentsMobileButtonSmallDefault: TextStyle = style(13, 18, FontWeight.SemiBold)
    val componentsMobileCellDropDescriptionMediumDefault: TextStyle = style(13, 18, FontWeight.Medium)
    val componentsMobileCellDropTextMediumDefault: TextStyle = style(15, 20, FontWeight.Normal)
    val componentsMobileInformationCardDescriptionMediumDefault: TextStyle = style(13, 18, FontWeight.Medium)
    val componentsMobileInformationCardHeadlineMediumDefault: TextStyle = style(20, 26, FontWeight.SemiBold)
    val componentsMobileInputHintMediumDefault: TextStyle = style(15, 20, FontWeight.Medium)
    val componentsMobileInputLabelMediumDefault: TextStyle = style(13, 18, FontWeight.Medium)
    val componentsMobileInputSecondaryText: TextStyle = style(15, 20, FontWeight.Normal)
    val componentsMobileInputTextMediumDefault: TextStyle = style(15, 20, FontWeight.Normal)
    val componentsMobileTagLabelMediumDefault: TextStyle = style(13, 18, FontWeight.Medium)
    val componentsMobileTagPickerSmallDefault: TextStyle = style(13, 18, FontWeight.Normal)
    val defaultFlags: TextStyle = style(15, 20, FontWeight.Normal)
    /**
     * h1 and mobileHeadlineH1Default are both 28 on 34 sp semibold; the headlines then fall to 24,
     * 20 and 18 sp, and title, headline, heading3, mobileTitle, titleMedium and the information
     * card headline repeat the 20 on 26 step.
     */
    val h1: TextStyle = style(28, 34, FontWeight.SemiBold)
    val heading3: TextStyle = style(20, 26, FontWeight.SemiBold)
    val headline: TextStyle = style(20, 26, FontWeight.SemiBold)
    val headlineSmall: TextStyle = style(17, 22, FontWeight.SemiBold)
    val label: TextStyle = style(13, 18, FontWeight.Medium)
    val labelMedium: TextStyle = style(13, 18, FontWeight.Medium)
    val labelSmallDefault: TextStyle = style(13, 18, FontWeight.Medium)
    val mobileHeadlineH1Default: TextStyle = style(28, 34, FontWeight.SemiBold)
    val mobileHeadlineH2Default: TextStyle = style(24, 30, FontWeight.SemiBold)
    val mobileHeadlineH3Default: TextStyle = style(20, 26, FontWeight.SemiBold)
    val mobileHeadlineH4Default: TextStyle = style(18, 24, FontWeight.SemiBold)
    val mobileTextCaptionBold: TextStyle = style(12, 16, FontWeight.Bold)
    val mobileTextCaptionNormal: TextStyle = style(12, 16, FontWeight.Normal)
    val mobileTextDescriptionNormal: TextStyle = style(13, 18, FontWeight.Normal)
    val mobileTextLargeBold: TextStyle = style(17, 22, FontWeight.Bold)
    val mobileTextLargeNormal: TextStyle = style(17, 22, FontWeight.Normal)
    val mobileTextMediumBold: TextStyle = style(15, 20, FontWeight.Bold)
    val mobileTextMediumNormal: TextStyle = style(15, 20, FontWeight.Normal)
    val mobileTextSmallBold: TextStyle = style(13, 18, FontWeight.Bold)
    /**
     * The only underlined style; it shares its size and weight with mobileTextSmallNormal.
     */
    val mobileTextSmallLink: TextStyle = style(13, 18, FontWeight.Normal, link = true)
    val mobileTextSmallNormal: TextStyle = style(13, 18, FontWeight.Normal)
    val mobileTitle: TextStyle = style(20, 26, FontWeight.SemiBold)
    val sortButtonLabel: TextStyle = style(13, 18, FontWeight.SemiBold)
    val title: TextStyle = style(20, 26, FontWeight.SemiBold)
    val title2: TextStyle = style(17, 22, FontWeight.SemiBold)
    val titleS: TextStyle = style(17, 22, FontWeight.SemiBold)
    val title3: TextStyle = style(17, 22, FontWeight.SemiBold)
    val titleMedium: TextStyle = style(20, 26, FontWeight.SemiBold)
    val tooltipTextStyle: TextStyle = style(13, 18, FontWeight.Normal)

    /**
     * A property and a function may share a name in Kotlin; each function returns the property's
     * own value, so both reads give the same TextStyle object.
     */
    fun componentsMobileInformationCardDescriptionMediumDefault(): TextStyle = componentsMobileInformationCardDescriptionMediumDefault
    fun componentsMobileInputLabelMediumDefault(): TextStyle = componentsMobileInputLabelMediumDefault
    fun componentsMobileInputTextMediumDefault(): TextStyle = componentsMobileInputTextMediumDefault
    fun componentsMobileTagLabelMediumDefault(): TextStyle = componentsMobileTagLabelMediumDefault
    fun mobileHeadlineH1Default(): TextStyle = mobileHeadlineH1Default
    fun mobileHeadlineH2Default(): TextStyle = mobileHeadlineH2Default
    fun mobileHeadlineH3Default(): TextStyle = mobileHeadlineH3Default
    fun mobileTextCaptionBold(): TextStyle = mobileTextCaptionBold
    fun mobileTextDescriptionNormal(): TextStyle = mobileTextDescriptionNormal
    fun mobileTextLargeNormal(): TextStyle = mobileTextLargeNormal
    fun mobileTextMediumBold(): TextStyle = mobileTextMediumBold
    fun mobileTextMediumNormal(): TextStyle = mobileTextMediumNormal
    fun mobileTextSmallNormal(): TextStyle = mobileTextSmallNormal
}

/** Other names of [AppTextStyles]. */
typealias TextStyles = AppTextStyles

typealias KpbTextStyles = AppTextStyles

typealias AppTypography = AppTextStyles
