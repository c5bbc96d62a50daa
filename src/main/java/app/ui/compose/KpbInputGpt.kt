/*
 * Renders a labeled text input built on BasicTextField, with the label above, an optional
 * supporting text below, and a decoration box that draws the background, the border, an optional
 * click target, a placeholder overlay and a trailing icon button. Each color is chosen from the
 * style, or from the theme for the icon, with a fixed priority: disabled, then error, then
 * focused, then normal. Focus is tracked locally through onFocusChanged and passed to the color
 * choices, the label and the hint. The enabled flag is provided through LocalKpbParentEnabled, and
 * KpbInputIconButton reads it to decide whether the icon can be pressed.
 */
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
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.button.InputLabel as KpbInputLabel
import designsystem.KpbDimens
import app.theme.KpbTheme
import theme.LocalKpbParentEnabled

/**
 * The maxLines default is derived from singleLine, so singleLine = true gives 1 and otherwise
 * there is no line limit. A caller who passes both singleLine = true and a larger maxLines gets
 * exactly what it passes to BasicTextField. The default interactionSource is remembered at this
 * call site, so it survives recomposition.
 */
@Composable
fun KpbInputGpt(
    style: InputFieldStyle,
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String = "",
    placeholder: String = "",
    onClick: (() -> Unit)? = null,
    icon: IconAction? = null,
    supportingText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Starts false and is written only by the onFocusChanged callback below, so the focus-based
    // colors apply only after the field has actually gained focus.
    var focused: Boolean by remember { mutableStateOf(false) }
    // Disabled is checked before error, so enabled = false with isError = true still gives the
    // disabled background; error likewise overrides focus.
    val bgColor: Color = if (!enabled) {
        style.bgColor.disabled
    } else if (isError) {
        style.bgColor.error
    } else if (focused) {
        style.bgColor.focused
    } else {
        style.bgColor.normal
    }
    // Uses the same priority as the background, so text, background and border always reflect the
    // same state.
    val inputTextColor: Color = if (!enabled) {
        style.inputTextColor.disabled
    } else if (isError) {
        style.inputTextColor.error
    } else if (focused) {
        style.inputTextColor.focused
    } else {
        style.inputTextColor.normal
    }
    // Used as the icon tint. A disabled icon or a disabled field gives iconDisabled. The other
    // three branches all return iconPrimary, so error and focus leave the tint unchanged.
    val hintColor: Color = if ((icon != null && !icon.enabled) || !enabled) {
        KpbTheme.colors.iconDisabled
    } else if (isError) {
        KpbTheme.colors.iconPrimary
    } else if (focused) {
        KpbTheme.colors.iconPrimary
    } else {
        KpbTheme.colors.iconPrimary
    }
    val borderColor: Color = if (!enabled) {
        style.borderColor.disabled
    } else if (isError) {
        style.borderColor.error
    } else if (focused) {
        style.borderColor.focused
    } else {
        style.borderColor.normal
    }
    // Placeholder color, following the same disabled > error > focused > normal order as the other
    // style colors.
    val hintTextColor: Color = if (!enabled) {
        style.textPlaceholderColor.disabled
    } else if (isError) {
        style.textPlaceholderColor.error
    } else if (focused) {
        style.textPlaceholderColor.focused
    } else {
        style.textPlaceholderColor.normal
    }
    // End padding of the text area leaves room for the icon when one is set
    val pad = if (icon != null) {
        style.innerPadding.end
    } else {
        style.padding.end
    }
    // Everything inside this block can read the field's enabled flag; KpbInputIconButton combines
    // it with the icon's own flag.
    CompositionLocalProvider(LocalKpbParentEnabled provides enabled) {
        // Without a label the whole field is merged into one accessibility node
        val semModifier = Modifier.then(
            if (label.isEmpty()) {
                modifier.semantics(mergeDescendants = true) {}
            } else {
                modifier
            },
        )
        // Children stack vertically: label, then the field, then the supporting text when there is
        // one.
        Column(modifier = semModifier) {
            KpbInputLabel(
                label,
                Modifier.padding(bottom = KpbDimens.inputSpacing),
                enabled,
                isError,
                focused,
            )
            // The focus callback, the minimum height (heightDefault read as dp) and the outer
            // padding sit on the text field itself, while the background, border and optional
            // clickable are drawn by the decoration Row. The cursor uses the error color in the
            // error state and the focused text color otherwise, regardless of enabled.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .onFocusChanged { focusState -> focused = focusState.isFocused }
                    .defaultMinSize(minHeight = style.heightDefault.dp)
                    .padding(KpbDimens.inputPadding),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = style.inputTextStyle.merge(TextStyle(color = inputTextColor)),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(if (isError) style.inputTextColor.error else style.inputTextColor.focused),
                decorationBox = { inner ->
                    Row(
                        modifier = Modifier
                            .background(bgColor, RoundedCornerShape(style.borderRadius.dp))
                            .border(1.dp, borderColor, RoundedCornerShape(style.borderRadius.dp))
                            .then(
                                onClick?.let { click ->
                                    Modifier.clickable { click() }
                                } ?: Modifier,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the text area all width left over after the icon box.
                        // Its end padding is pad, which switches to innerPadding.end when an icon
                        // is present.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    start = style.padding.start,
                                    top = style.padding.top,
                                    end = pad,
                                    bottom = style.padding.bottom,
                                ),
                        ) {
                            // inner() draws the editable text. The placeholder is declared after
                            // it in the same Box, so the two share the top-start corner and the
                            // placeholder overlays the empty text.
                            inner()
                            // The check uses the raw value, not the visually transformed text, so
                            // a masked field shows the placeholder only when nothing has been
                            // typed.
                            if (value.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    color = hintTextColor,
                                    style = style.textPlaceholder,
                                )
                            }
                        }
                        // This box is laid out even when icon is null, so its padding still takes
                        // space at the end of the row. Bottom alignment with a fixed heightDefault
                        // height keeps the icon on the last line when the field grows to several
                        // lines.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = KpbDimens.inputPadding,
                                    top = style.padding.top,
                                    end = style.padding.end,
                                    bottom = style.padding.bottom,
                                )
                                .height(style.heightDefault.dp)
                                .align(Alignment.Bottom),
                        ) {
                            // A disabled icon or field gets backgroundDisabled. Every other state
                            // gives backgroundSecondary.
                            val iconBackground: Color = if ((icon != null && !icon.enabled) || !enabled) {
                                KpbTheme.colors.backgroundDisabled
                            } else if (isError) {
                                KpbTheme.colors.backgroundSecondary
                            } else if (focused) {
                                KpbTheme.colors.backgroundSecondary
                            } else {
                                KpbTheme.colors.backgroundSecondary
                            }
                            // The background is applied before the clip and uses the same
                            // iconCornerRadius shape, so both follow the same rounded outline.
                            KpbInputIconButton(
                                icon = icon,
                                tint = hintColor,
                                padding = PaddingValues(
                                    start = KpbDimens.inputPadding,
                                    top = KpbDimens.inputPadding,
                                    end = KpbDimens.inputPadding,
                                    bottom = KpbDimens.inputPadding,
                                ),
                                touchSize = style.heightDefault.dp,
                                modifier = Modifier
                                    .background(iconBackground, RoundedCornerShape(KpbDimens.iconCornerRadius))
                                    .clip(RoundedCornerShape(KpbDimens.iconCornerRadius)),
                            )
                        }
                    }
                },
            )
            // Supporting text is shown only when it is non-empty; the empty default leaves no
            // extra space below the field.
            if (supportingText.isNotEmpty()) {
                InputHint(
                    style.hintStyle,
                    supportingText,
                    Modifier.padding(top = KpbDimens.inputSpacing),
                    enabled,
                    isError,
                    focused,
                )
            }
        }
    }
}

/**
 * Draws the trailing icon as an IconButton whose enabled state depends on both the surrounding
 * field and the icon itself.
 */
@Composable
private fun KpbInputIconButton(
    icon: IconAction?,
    tint: Color,
    padding: PaddingValues,
    touchSize: Dp,
    modifier: Modifier = Modifier,
) {
    // A null icon draws nothing, so the caller's box stays empty but keeps its padding.
    if (icon == null) return
    // The button is enabled only if the provided parent flag and icon.enabled are both true. For
    // example, an enabled icon inside a disabled field gives false.
    val buttonEnabled = LocalKpbParentEnabled.current && icon.enabled
    // Size comes before padding, so the padding shrinks the content inside a fixed touchSize
    // square. With touchSize = 48dp and 8dp padding on every side, the icon gets 32dp.
    val buttonModifier = modifier.size(touchSize).padding(padding)
    // A null icon.onClick leaves an enabled button whose tap does nothing.
    IconButton(
        onClick = { icon.onClick?.invoke() },
        modifier = buttonModifier,
        enabled = buttonEnabled,
    ) {
        // The description is handed to Icon as its contentDescription for accessibility.
        Icon(
            imageVector = icon.icon,
            contentDescription = icon.description,
            tint = tint,
        )
    }
}
