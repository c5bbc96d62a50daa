/*
 * Checkbox composables in medium and large sizes, built on triCheckboxContent with the app theme's
 * checkbox colors. TriCheckboxLarge and TriCheckboxMedium pass identical color sets and differ
 * only in their text and annotated-text styles. CheckboxMedium adapts a Boolean state to
 * TriCheckboxMedium by converting it to a TriState with toTriState and mapping each reported
 * TriState back to a Boolean with isActive.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambda.TriState
import app.compose.lambda.isActive
import app.compose.lambda.toTriState
import app.compose.lambda.triCheckboxContent
import app.theme.AppTheme
import designsystem.AppTextStyles
import androidx.compose.ui.text.AnnotatedString

/**
 * Wraps TriCheckboxMedium for callers that hold a Boolean. The Boolean state is only read here,
 * never written, so the caller must set it itself, for example from onStateChange, for a new value
 * to show.
 */
@Composable
fun CheckboxMedium(
    text: String,
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString? = null,
    state: MutableState<Boolean> = mutableStateOf(false),
    enabled: Boolean = true,
    onStateChange: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Convert Boolean to TriState for internal use
    val triState = remember(state.value) {
        // Keyed on state.value, so when the caller's Boolean changes, a fresh TriState is built
        // from it and any value stored in the previous triState is dropped.
        mutableStateOf(state.value.toTriState())
    }

    // onClick is wrapped in a lambda, so TriCheckboxMedium always receives a non-null handler that
    // does nothing when onClick is null. onStateChange is handled the same way and receives
    // newTriState.isActive().
    TriCheckboxMedium(
        text = text,
        modifier = modifier,
        annotatedText = annotatedText,
        state = triState,
        enabled = enabled,
        onStateChange = { newTriState ->
            onStateChange?.invoke(newTriState.isActive())
        },
        onClick = { onClick?.invoke() }
    )
}


/**
 * Large variant with TriState state; when no state is passed, the remembered default starts at
 * TriState.Off.
 */
@Composable
fun TriCheckboxLarge(
    text: String,
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString? = null,
    state: MutableState<TriState> = remember { mutableStateOf(TriState.Off) },
    enabled: Boolean = true,
    onStateChange: ((TriState) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Border colors are the same for on and off, so the border changes only between enabled and
    // disabled. The large text style is paired with the small style for the annotated text.
    triCheckboxContent(
        text = text,
        modifier = modifier,
        annotatedText = annotatedText,
        state = state,
        enabled = enabled,
        onStateChange = onStateChange,
        onClick = onClick,
        backgroundColorOff = AppTheme.colors.checkboxBackgroundOff,
        backgroundColorTrue = AppTheme.colors.checkboxBackgroundOn,
        backgroundColorOff_disabled = AppTheme.colors.checkboxBackgroundOffDisabled,
        backgroundColorTrue_disabled = AppTheme.colors.checkboxBackgroundOnDisabled,
        borderColorOff = AppTheme.colors.checkboxBorder,
        borderColorOn = AppTheme.colors.checkboxBorder,
        borderColorOff_disabled = AppTheme.colors.checkboxBorderDisabled,
        borderColorOn_disabled = AppTheme.colors.checkboxBorderDisabled,
        iconColorOff = AppTheme.colors.checkboxIconOff,
        iconColorTrue = AppTheme.colors.checkboxIconOn,
        iconColorOff_disabled = AppTheme.colors.checkboxIconOffDisabled,
        iconColorTrue_disabled = AppTheme.colors.checkboxIconOnDisabled,
        textColorOff = AppTheme.colors.textPrimary,
        textColorTrue = AppTheme.colors.textPrimary,
        textColorOff_disabled = AppTheme.colors.textDisabled,
        textStyle = AppTextStyles.mobileTextLargeNormal,
        annotatedTextStyle = AppTextStyles.mobileTextSmallNormal
    )
}

/**
 * Medium variant, matching TriCheckboxLarge except for its text styles; the default state starts
 * at TriState.Off.
 */
@Composable
fun TriCheckboxMedium(
    text: String,
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString? = null,
    state: MutableState<TriState> = remember { mutableStateOf(TriState.Off) },
    enabled: Boolean = true,
    onStateChange: ((TriState) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Uses the medium text style with the caption style for the annotated text; every color
    // argument matches TriCheckboxLarge.
    triCheckboxContent(
        text = text,
        modifier = modifier,
        annotatedText = annotatedText,
        state = state,
        enabled = enabled,
        onStateChange = onStateChange,
        onClick = onClick,
        backgroundColorOff = AppTheme.colors.checkboxBackgroundOff,
        backgroundColorTrue = AppTheme.colors.checkboxBackgroundOn,
        backgroundColorOff_disabled = AppTheme.colors.checkboxBackgroundOffDisabled,
        backgroundColorTrue_disabled = AppTheme.colors.checkboxBackgroundOnDisabled,
        borderColorOff = AppTheme.colors.checkboxBorder,
        borderColorOn = AppTheme.colors.checkboxBorder,
        borderColorOff_disabled = AppTheme.colors.checkboxBorderDisabled,
        borderColorOn_disabled = AppTheme.colors.checkboxBorderDisabled,
        iconColorOff = AppTheme.colors.checkboxIconOff,
        iconColorTrue = AppTheme.colors.checkboxIconOn,
        iconColorOff_disabled = AppTheme.colors.checkboxIconOffDisabled,
        iconColorTrue_disabled = AppTheme.colors.checkboxIconOnDisabled,
        textColorOff = AppTheme.colors.textPrimary,
        textColorTrue = AppTheme.colors.textPrimary,
        textColorOff_disabled = AppTheme.colors.textDisabled,
        textStyle = AppTextStyles.mobileTextMediumNormal,
        annotatedTextStyle = AppTextStyles.mobileTextCaptionNormal
    )
}
