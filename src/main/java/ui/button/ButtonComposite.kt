/*
 * Six composable button variants, each turning the caller's text, icons, flags and click handler
 * into one CompositeButton call. Each function first builds a ButtonColorSet from AppTheme.colors
 * with nine colours: normal, disabled and pressed values for container, content and border. It
 * then forwards the caller's arguments unchanged, alongside the fixed padding, icon size, corner
 * radius, border width and text style it picks from DesignSizes and DesignTextStyles. The only
 * state involved is what these theme objects return. The medium variants pass a 24.dp border and
 * the medium text style, while the small variants pass 16.dp and the small style.
 */
package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.lambda.ButtonColorSet
import app.compose.lambda.CompositeButton
import app.theme.AppTheme
import designsystem.typography.DesignSizes
import designsystem.typography.DesignTextStyles

/**
 * Tag-styled small button. Its normal and pressed states use the tag-specific colour tokens, while
 * its disabled state uses the shared disabled tokens that the secondary buttons also use. With the
 * defaults, the button is enabled, not loading, has no icons, and does nothing on click.
 */
@Composable
fun tagSmallButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // The set is built afresh each time this function runs, reading the current AppTheme.colors
    // values. Pressed colours come from separate tag tokens, so this is one of the two variants
    // here whose pressed look can differ from its normal look through the colour set.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.tagContainerColor,
        contentColor = AppTheme.colors.tagContentColor,
        borderColor = AppTheme.colors.tagBorderColor,
        disabledContainerColor = AppTheme.colors.disabledContainerColor,
        disabledContentColor = AppTheme.colors.disabledContentColor,
        disabledBorderColor = AppTheme.colors.disabledBorderColor,
        pressedContainerColor = AppTheme.colors.tagPressedContainerColor,
        pressedContentColor = AppTheme.colors.tagPressedContentColor,
        pressedBorderColor = AppTheme.colors.tagPressedBorderColor,
    )
    // This is the only variant that passes DesignSizes.cornerRadius; the other five pass
    // DesignSizes.buttonCornerRadius. Padding is asymmetric: horizontal uses horizontalPadding and
    // vertical uses the iconSize value.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        colors = colors,
        contentPadding = PaddingValues(horizontal = DesignSizes.horizontalPadding, vertical = DesignSizes.iconSize),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.cornerRadius,
        borderWidth = 16.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonSmallDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}

/**
 * Link-styled medium button. It accepts the same parameters as the other variants, and since every
 * argument below is passed by name, the different order of onClick and loading has no effect.
 */
@Composable
fun linkMediumButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // Container, content and border all take linkColor in both the normal and pressed states, so
    // the colour set itself gives no visible change on press. Only the disabled state switches to
    // different tokens.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.linkColor,
        contentColor = AppTheme.colors.linkColor,
        borderColor = AppTheme.colors.linkColor,
        disabledContainerColor = AppTheme.colors.linkDisabledColor,
        disabledContentColor = AppTheme.colors.linkPressedColor,
        disabledBorderColor = AppTheme.colors.linkDisabledBorderColor,
        pressedContainerColor = AppTheme.colors.linkColor,
        pressedContentColor = AppTheme.colors.linkColor,
        pressedBorderColor = AppTheme.colors.linkColor,
    )
    // PaddingValues with a single argument applies linkPadding equally to all four sides, unlike
    // the horizontal and vertical split used by the tag, primary and secondary variants.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        loading = loading,
        colors = colors,
        contentPadding = PaddingValues(DesignSizes.linkPadding),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.buttonCornerRadius,
        borderWidth = 24.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonMediumDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}

/**
 * Small counterpart of linkMediumButton. It uses the identical colour set and padding, and differs
 * only in a 16.dp border and the small text style.
 */
@Composable
fun linkSmallButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // This is the same nine-colour mapping as linkMediumButton, so a change to link colours must
    // be made in both functions to keep the two sizes matching.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.linkColor,
        contentColor = AppTheme.colors.linkColor,
        borderColor = AppTheme.colors.linkColor,
        disabledContainerColor = AppTheme.colors.linkDisabledColor,
        disabledContentColor = AppTheme.colors.linkPressedColor,
        disabledBorderColor = AppTheme.colors.linkDisabledBorderColor,
        pressedContainerColor = AppTheme.colors.linkColor,
        pressedContentColor = AppTheme.colors.linkColor,
        pressedBorderColor = AppTheme.colors.linkColor,
    )
    // Apart from border width and text style, every forwarded value here equals the one in
    // linkMediumButton.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        colors = colors,
        contentPadding = PaddingValues(DesignSizes.linkPadding),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.buttonCornerRadius,
        borderWidth = 16.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonSmallDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}

/**
 * Primary-styled medium button. Its disabled state uses primary-specific tokens rather than the
 * shared disabled tokens.
 */
@Composable
fun primaryMediumButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // The pressed entries repeat the normal primary tokens, so pressing does not change colour
    // through this set. When disabled, both content and border read primaryDisabledContentColor.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.primaryContainerColor,
        contentColor = AppTheme.colors.primaryContentColor,
        borderColor = AppTheme.colors.primaryBorderColor,
        disabledContainerColor = AppTheme.colors.primaryDisabledContainerColor,
        disabledContentColor = AppTheme.colors.primaryDisabledContentColor,
        disabledBorderColor = AppTheme.colors.primaryDisabledContentColor,
        pressedContainerColor = AppTheme.colors.primaryContainerColor,
        pressedContentColor = AppTheme.colors.primaryContentColor,
        pressedBorderColor = AppTheme.colors.primaryBorderColor,
    )
    // Uses the same padding, icon size and corner radius as secondaryMediumButton, so the two
    // differ only in colours.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        colors = colors,
        contentPadding = PaddingValues(horizontal = DesignSizes.horizontalPadding, vertical = DesignSizes.iconSize),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.buttonCornerRadius,
        borderWidth = 24.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonMediumDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}

/**
 * Secondary-styled medium button. Its disabled look uses the shared disabled tokens, the same ones
 * tagSmallButton uses.
 */
@Composable
fun secondaryMediumButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // As with the primary button, the pressed entries repeat the normal secondary tokens, so only
    // the enabled and disabled states differ in colour.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.secondaryContainerColor,
        contentColor = AppTheme.colors.secondaryContentColor,
        borderColor = AppTheme.colors.secondaryBorderColor,
        disabledContainerColor = AppTheme.colors.disabledContainerColor,
        disabledContentColor = AppTheme.colors.disabledContentColor,
        disabledBorderColor = AppTheme.colors.disabledBorderColor,
        pressedContainerColor = AppTheme.colors.secondaryContainerColor,
        pressedContentColor = AppTheme.colors.secondaryContentColor,
        pressedBorderColor = AppTheme.colors.secondaryBorderColor,
    )
    // Every value forwarded here matches primaryMediumButton except the colour set.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        colors = colors,
        contentPadding = PaddingValues(horizontal = DesignSizes.horizontalPadding, vertical = DesignSizes.iconSize),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.buttonCornerRadius,
        borderWidth = 24.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonMediumDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}

/**
 * Small counterpart of secondaryMediumButton. It uses the same colours and padding, with the small
 * border width and text style.
 */
@Composable
fun secondarySmallButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // This is the same mapping as secondaryMediumButton, so both must be edited together to keep
    // the two sizes in the same palette.
    val colors = ButtonColorSet(
        containerColor = AppTheme.colors.secondaryContainerColor,
        contentColor = AppTheme.colors.secondaryContentColor,
        borderColor = AppTheme.colors.secondaryBorderColor,
        disabledContainerColor = AppTheme.colors.disabledContainerColor,
        disabledContentColor = AppTheme.colors.disabledContentColor,
        disabledBorderColor = AppTheme.colors.disabledBorderColor,
        pressedContainerColor = AppTheme.colors.secondaryContainerColor,
        pressedContentColor = AppTheme.colors.secondaryContentColor,
        pressedBorderColor = AppTheme.colors.secondaryBorderColor,
    )
    // Differs from the secondaryMediumButton call only in its 16.dp border width and the
    // componentsMobileButtonSmallDefault text style. Loading, enabled, icons, accessibility
    // description and test tag all pass straight through to CompositeButton.
    CompositeButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        colors = colors,
        contentPadding = PaddingValues(horizontal = DesignSizes.horizontalPadding, vertical = DesignSizes.iconSize),
        iconSize = DesignSizes.iconSize,
        cornerRadius = DesignSizes.buttonCornerRadius,
        borderWidth = 16.dp,
        textStyle = DesignTextStyles.instance.componentsMobileButtonSmallDefault,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        contentDescription = contentDescription,
        testTag = testTag,
    )
}
