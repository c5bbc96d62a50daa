/*
 * Defines seven composable button variants that each pass their five caller-facing arguments
 * unchanged to ButtonDefault and fill in the rest with fixed theme colors, paddings, an elevation,
 * a dp value and a text style. Data flows one way: the caller supplies text, modifier, enabled,
 * loading and onClick, and each wrapper adds a ButtonColorSet built from AppTheme.colors plus
 * sizes from ButtonSizes and TextStyles. The functions share no state, and the colors are read
 * from AppTheme each time a wrapper composes. Every argument to ButtonDefault is positional, so
 * the order here must match its parameter list, or values of the same type would silently shift
 * into the wrong slots.
 */
package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.lambda.ButtonColorSet
import ui.button.ButtonDefault
import app.theme.AppTheme
import designsystem.ButtonSizes
import designsystem.TextStyles

/**
 * Every wrapper in this file has this same signature and these defaults: enabled true, loading
 * false and a no-op onClick. A caller that omits onClick therefore gets a button whose click does
 * nothing.
 */
@Composable
fun ButtonDefaultSecondaryMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The color set passes three groups of three, and the first and last groups are identical:
    // background, pressed background and disabled background. The middle group holds content
    // colors, with secondaryContent given twice so the second content slot matches the first.
    // PaddingValues takes start, top, end, bottom, here the regular horizontal and vertical sizes.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.secondaryBackground(),
            AppTheme.colors.secondaryBackgroundPressed(),
            AppTheme.colors.secondaryBackgroundDisabled(),
            AppTheme.colors.secondaryContent(),
            AppTheme.colors.secondaryContent(),
            AppTheme.colors.secondaryContentDisabled(),
            AppTheme.colors.secondaryBackground(),
            AppTheme.colors.secondaryBackgroundPressed(),
            AppTheme.colors.secondaryBackgroundDisabled(),
        ),
        PaddingValues(
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
        ),
        ButtonSizes.elevation,
        24.dp,
        TextStyles.componentsMobileButtonMediumDefault,
    )
}

@Composable
fun ButtonDefaultTextMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Unlike the primary, secondary and promo sets, the third and ninth colors here are
    // textButtonBackground again rather than a disabled background, and the fifth is a separate
    // textButtonContentPressed. So only the content group has a dedicated disabled color. Vertical
    // padding uses largeVerticalPadding while horizontal padding stays regular.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonBackgroundPressed(),
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonContent(),
            AppTheme.colors.textButtonContentPressed(),
            AppTheme.colors.textButtonContentDisabled(),
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonBackgroundPressed(),
            AppTheme.colors.textButtonBackground(),
        ),
        PaddingValues(
            ButtonSizes.horizontalPadding,
            ButtonSizes.largeVerticalPadding,
            ButtonSizes.horizontalPadding,
            ButtonSizes.largeVerticalPadding,
        ),
        ButtonSizes.elevation,
        24.dp,
        TextStyles.componentsMobileButtonMediumDefault,
    )
}

@Composable
fun ButtonDefaultTextSmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Uses the same colors as ButtonDefaultTextMedium but differs in three ways: verticalPadding
    // on all four sides, 16.dp instead of 24.dp, and the small text style.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonBackgroundPressed(),
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonContent(),
            AppTheme.colors.textButtonContentPressed(),
            AppTheme.colors.textButtonContentDisabled(),
            AppTheme.colors.textButtonBackground(),
            AppTheme.colors.textButtonBackgroundPressed(),
            AppTheme.colors.textButtonBackground(),
        ),
        PaddingValues(
            ButtonSizes.verticalPadding,
            ButtonSizes.verticalPadding,
            ButtonSizes.verticalPadding,
            ButtonSizes.verticalPadding,
        ),
        ButtonSizes.elevation,
        16.dp,
        TextStyles.componentsMobileButtonSmallDefault,
    )
}

@Composable
fun ButtonDefaultPrimaryLarge(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Large variants combine largeHorizontalPadding, largeVerticalPadding, largeElevation and the
    // large text style. The colors follow the primary set, with primaryContent repeated in the
    // first two content slots.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContentDisabled(),
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
        ),
        PaddingValues(
            ButtonSizes.largeHorizontalPadding,
            ButtonSizes.largeVerticalPadding,
            ButtonSizes.largeHorizontalPadding,
            ButtonSizes.largeVerticalPadding,
        ),
        ButtonSizes.largeElevation,
        24.dp,
        TextStyles.componentsMobileButtonLargeDefault,
    )
}

@Composable
fun ButtonDefaultPrimaryMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Matches ButtonDefaultSecondaryMedium argument for argument, except that every color comes
    // from the primary palette.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContentDisabled(),
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
        ),
        PaddingValues(
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
        ),
        ButtonSizes.elevation,
        24.dp,
        TextStyles.componentsMobileButtonMediumDefault,
    )
}

@Composable
fun ButtonDefaultPrimarySmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Identical to ButtonDefaultPrimaryMedium, including padding and elevation; only the 16.dp
    // argument and the small text style differ. Changing the shared padding or elevation values in
    // ButtonSizes therefore resizes both.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContent(),
            AppTheme.colors.primaryContentDisabled(),
            AppTheme.colors.primaryBackground(),
            AppTheme.colors.primaryBackgroundPressed(),
            AppTheme.colors.primaryBackgroundDisabled(),
        ),
        PaddingValues(
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
            ButtonSizes.horizontalPadding,
            ButtonSizes.verticalPadding,
        ),
        ButtonSizes.elevation,
        16.dp,
        TextStyles.componentsMobileButtonSmallDefault,
    )
}

@Composable
fun ButtonDefaultPromoLarge(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Mirrors ButtonDefaultPrimaryLarge but uses promo colors. The blank lines only separate the
    // three color groups and do not change the argument order.
    ButtonDefault(
        text,
        modifier,
        enabled,
        loading,
        onClick,
        ButtonColorSet(
            AppTheme.colors.promoBackground(),
            AppTheme.colors.promoBackgroundPressed(),
            AppTheme.colors.promoBackgroundDisabled(),

            AppTheme.colors.promoContent(),
            AppTheme.colors.promoContent(),
            AppTheme.colors.promoContentDisabled(),

            AppTheme.colors.promoBackground(),
            AppTheme.colors.promoBackgroundPressed(),
            AppTheme.colors.promoBackgroundDisabled(),
        ),
        PaddingValues(
            ButtonSizes.largeHorizontalPadding,
            ButtonSizes.largeVerticalPadding,
            ButtonSizes.largeHorizontalPadding,
            ButtonSizes.largeVerticalPadding,
        ),
        ButtonSizes.largeElevation,
        24.dp,
        TextStyles.componentsMobileButtonLargeDefault,
    )
}
