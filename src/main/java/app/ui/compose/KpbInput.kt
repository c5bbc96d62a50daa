package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.Dimens as InputDimens
import ui.button.InputLabel
import app.ui.locals.LocalInputEnabled

/**
 * Input field with optional icon actions at both sides.
 *
 * @param style Style configuration for the input field.
 * @param modifier Modifier for layout customization.
 * @param value Current text value.
 * @param onValueChange Callback for text value changes.
 * @param enabled Whether the field is enabled.
 * @param readOnly Whether the field is read-only.
 * @param label Label displayed above the field.
 * @param hintText Hint text displayed when field is empty.
 * @param onClick Optional click callback for the field.
 * @param leadingIcon Optional leading icon action.
 * @param trailingIcon Optional trailing icon action.
 * @param supportingText Supporting text below the field.
 * @param isError Whether the field is in error state.
 * @param visualTransformation Transformation applied to the displayed text.
 * @param keyboardOptions Keyboard configuration.
 * @param keyboardActions Keyboard action callbacks.
 * @param singleLine Whether the field should be single line.
 * @param maxLines Maximum lines for multiline input.
 * @param minLines Minimum lines for multiline input.
 * @param interactionSource Interaction source for the field.
 */
@Composable
fun kpbTextInput(
    style: InputFieldStyle,
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String = "",
    hintText: String = "",
    onClick: (() -> Unit)? = null,
    leadingIcon: IconAction? = null,
    trailingIcon: IconAction? = null,
    supportingText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Internal state for focus events and color update
    var isFocused by remember { mutableStateOf(false) }
    // Disabled takes precedence over error, and error over focus; the three colour blocks below
    // use the same order so all parts of the field always agree on one state.
    val backgroundColor = when {
        !enabled -> style.bgColor.disabled
        isError -> style.bgColor.error
        isFocused -> style.bgColor.focused
        else -> style.bgColor.normal
    }
    val textColor = when {
        !enabled -> style.inputTextColor.disabled
        isError -> style.inputTextColor.error
        isFocused -> style.inputTextColor.focused
        else -> style.inputTextColor.normal
    }
    val borderColor = when {
        !enabled -> style.borderColor.disabled
        isError -> style.borderColor.error
        isFocused -> style.borderColor.focused
        else -> style.borderColor.normal
    }
    val placeholderColor = when {
        !enabled -> style.textPlaceholderColor.disabled
        isError -> style.textPlaceholderColor.error
        isFocused -> style.textPlaceholderColor.focused
        else -> style.textPlaceholderColor.normal
    }
    // With a leading icon the text box uses the icon padding, because the icon button already adds
    // the outer content padding and leaves no end padding of its own.
    val startPadding = if (leadingIcon != null) style.innerPadding.start else style.padding.start
    val endPadding = if (trailingIcon != null) style.innerPadding.end else style.padding.end

    // Icon buttons read this local instead of taking a parameter, so disabling the field also
    // disables every icon, whatever its own enabled flag says.
    CompositionLocalProvider(LocalInputEnabled provides enabled) {
        // Descendant semantics are merged only when there is no label. The field, hint and
        // supporting text are then announced as one node.
        Column(
            modifier = Modifier.then(
                if (label.isEmpty()) modifier.semantics(mergeDescendants = true) {} else modifier
            )
        ) {
            // Label before text field
            InputLabel(label, Modifier.padding(bottom = InputDimens.textSpacing), enabled, isError, isFocused)

            // Focus is taken from the text field itself, not the column. isFocused drives every
            // colour above and is also passed to the label and the supporting text.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .onFocusChanged { focusState -> isFocused = focusState.isFocused }
                    .defaultMinSize(minHeight = style.heightDefault.dp)
                    .padding(InputDimens.innerSpacing),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = style.inputTextStyle.merge(TextStyle(color = textColor)),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(if (isError) style.inputTextColor.error else style.inputTextColor.focused),
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier
                            .background(backgroundColor, RoundedCornerShape(style.borderRadius.dp))
                            .border(1.dp, borderColor, RoundedCornerShape(style.borderRadius.dp))
                            .then((if (onClick == null) null else Modifier.clickable { onClick() }) ?: Modifier),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The end padding is zero so that the text box's start padding alone sets
                        // the gap to the text. Without its own tint, the icon follows the text
                        // colour of the current state.
                        drawIconButton(
                            leadingIcon,
                            leadingIcon?.iconTint ?: textColor,
                            PaddingValues(
                                start = style.padding.start,
                                top = style.padding.top,
                                end = 0.dp,
                                bottom = style.padding.bottom
                            ),
                            style.heightDefault.dp
                        )
                        // weight(1f) gives the text every bit of width left after the icons, which
                        // are sized to style.height.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    start = startPadding,
                                    top = style.padding.top,
                                    end = endPadding,
                                    bottom = style.padding.bottom
                                ),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The inner field is drawn first, so the hint is laid over it in the
                            // same box rather than pushing it aside.
                            innerTextField()
                            // Hint is shown over the empty field
                            if (value.isEmpty()) {
                                // The hint depends on the raw value, not on the text after
                                // visualTransformation.
                                Text(
                                    text = hintText,
                                    color = placeholderColor,
                                    style = style.textPlaceholder
                                )
                            }
                        }
                        // The trailing icon leaves the inner spacing to the text box's end padding
                        // and takes the outer end padding itself, mirroring the leading icon.
                        drawIconButton(
                            trailingIcon,
                            trailingIcon?.iconTint ?: textColor,
                            PaddingValues(
                                start = 0.dp,
                                top = style.padding.top,
                                end = style.padding.end,
                                bottom = style.padding.bottom
                            ),
                            style.heightDefault.dp
                        )
                    }
                }
            )
            // Supporting text below input
            if (supportingText.isNotEmpty()) {
                // Composed only for non-empty text, so the field leaves no extra space below when
                // there is nothing to say. It gets the same enabled, error and focus state as the
                // field.
                InputHint(
                    style.hintStyle,
                    supportingText,
                    Modifier.padding(top = InputDimens.textSpacing),
                    enabled,
                    isError,
                    isFocused
                )
            }
        }
    }
}

/**
 * Input field with optional icons given as vector resources.
 *
 * @param style Style configuration for the input field.
 * @param modifier Modifier for layout customization.
 * @param value Current text value.
 * @param onValueChange Callback for text value changes.
 * @param enabled Whether the field is enabled.
 * @param readOnly Whether the field is read-only.
 * @param label Label displayed above the field.
 * @param hintText Hint text displayed when field is empty.
 * @param onClick Optional click callback for the field.
 * @param leadingIcon Leading icon resource.
 * @param trailingIcon Trailing icon resource.
 * @param onLeadingClick Callback for leading icon click; the icon is disabled without it.
 * @param onTrailingClick Callback for trailing icon click; the icon is disabled without it.
 * @param leadingIconDescription Content description of the leading icon.
 * @param trailingIconDescription Content description of the trailing icon.
 * @param supportingText Supporting text below the field.
 * @param isError Whether the field is in error state.
 * @param visualTransformation Transformation applied to the displayed text.
 * @param keyboardOptions Keyboard configuration.
 * @param keyboardActions Keyboard action callbacks.
 * @param singleLine Whether the field should be single line.
 * @param maxLines Maximum lines for multiline input.
 * @param minLines Minimum lines for multiline input.
 * @param interactionSource Interaction source for the field.
 */
@Composable
fun kpbTextInputWithIcons(
    style: InputFieldStyle,
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String = "",
    hintText: String = "",
    onClick: (() -> Unit)? = null,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
    leadingIconDescription: String = "",
    trailingIconDescription: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // An icon is enabled only when a click callback is given. A null resource id draws no icon
    // even if a callback exists. The vector is loaded again on each composition.
    val leading = leadingIcon?.let {
        IconAction(
            ImageVector.vectorResource(it),
            onLeadingClick != null,
            leadingIconDescription,
            onLeadingClick
        )
    }
    val trailing = trailingIcon?.let {
        IconAction(
            ImageVector.vectorResource(it),
            onTrailingClick != null,
            trailingIconDescription,
            onTrailingClick
        )
    }
    // Every other argument is passed on unchanged, so both entry points behave the same apart from
    // how the icons are built.
    kpbTextInput(
        style = style,
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        hintText = hintText,
        onClick = onClick,
        leadingIcon = leading,
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource
    )
}

/**
 * Icon button at either side of the input field; nothing is drawn without an action.
 */
@Composable
private fun drawIconButton(
    iconAction: IconAction?,
    tint: Color,
    iconPaddingDefault: PaddingValues,
    iconSizeDefault: Dp
) {
    // A missing action draws nothing and reserves no space, so the text box then fills the whole
    // row.
    if (iconAction == null) return
    // The button is enabled only when both the field, through LocalInputEnabled, and the action
    // itself are enabled. A null onClick makes a press do nothing.
    IconButton(
        onClick = { iconAction.onClick?.invoke() },
        modifier = Modifier.size(iconSizeDefault)
            .padding(iconPaddingDefault),
        enabled = LocalInputEnabled.current && iconAction.enabled
    ) {
        // The tint is chosen by the caller, which by default follows the field's state colours.
        Icon(
            iconAction.icon,
            contentDescription = iconAction.description,
            tint = tint
        )
    }
}
