/*
 * Captures every argument of one TextInput.textInput call so Compose can run it later as a
 * two-argument function. The constructor stores the values in public final fields. invoke casts
 * its arguments to a Composer and an Integer, then forwards the fields in the same order, followed
 * by those two values. The fields never change, so each invoke renders with the values captured at
 * construction, and a change needs a new instance.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.runtime.Composer;

public final class ContentLambdaTwo implements Function2 {
    /**
     * Read each field by its type: textStyle is a VisualTransformation, colors KeyboardOptions,
     * shape KeyboardActions and contentPadding a MutableInteractionSource.
     */
    public final InputFieldStyle state;
    public final Modifier modifier;
    public final String label;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final String placeholder;
    public final String suffix;
    public final Function0 onClick;
    /**
     * Two IconAction values sit side by side, interactionSource then trailingIcon; swapping them
     * at a call site still compiles but swaps what textInput receives.
     */
    public final IconAction interactionSource;
    public final IconAction trailingIcon;
    public final String supportingText;
    public final boolean isError;
    public final VisualTransformation textStyle;
    public final KeyboardOptions colors;
    public final KeyboardActions shape;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource contentPadding;
    /**
     * These three int values are not read here; they pass to textInput unchanged, just before the
     * composer.
     */
    public final int leadingIconFlags;
    public final int trailingIconFlags;
    public final int visualTransformationFlags;

    /**
     * No checks are made, so null reference arguments are stored and forwarded exactly as given.
     */
    public ContentLambdaTwo(InputFieldStyle state, Modifier modifier, String label, Function1 onValueChange,
                     boolean enabled, boolean readOnly, String placeholder, String suffix, Function0 onClick,
                     IconAction interactionSource, IconAction trailingIcon, String supportingText, boolean isError,
                     VisualTransformation textStyle, KeyboardOptions colors, KeyboardActions shape, boolean singleLine, int minLines, int maxLines,
                     MutableInteractionSource contentPadding, int leadingIconFlags, int trailingIconFlags, int visualTransformationFlags) {
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.suffix = suffix;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.isError = isError;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.leadingIconFlags = leadingIconFlags;
        this.trailingIconFlags = trailingIconFlags;
        this.visualTransformationFlags = visualTransformationFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts throw ClassCastException for other types, and unboxing a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) object;
        int n = (Integer) object2;
        // The arguments are positional and must match textInput's parameter order exactly;
        // whatever textInput returns becomes the result of invoke.
        return TextInput.textInput(
            state,
            modifier,
            label,
            onValueChange,
            enabled,
            readOnly,
            placeholder,
            suffix,
            onClick,
            interactionSource,
            trailingIcon,
            supportingText,
            isError,
            textStyle,
            colors,
            shape,
            singleLine,
            minLines,
            maxLines,
            contentPadding,
            leadingIconFlags,
            trailingIconFlags,
            visualTransformationFlags,
            composer,
            n
        );
    }
}
