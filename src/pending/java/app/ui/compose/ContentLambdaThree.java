/*
 * Captures every argument of one TextInput.textInputWithIcons call so Compose can run it later as
 * a two-argument function. The constructor stores the values, including the minimum, maximum and
 * increment and decrement callbacks, in public final fields. invoke casts its arguments to a
 * Composer and an Integer, then forwards the fields in the same order, followed by those two
 * values. The fields never change, so each invoke renders with the values captured at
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

public final class ContentLambdaThree implements Function2 {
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
     * minValue and maxValue are boxed, so either can be null; they and the two step callbacks are
     * forwarded unchanged, with no check here that the minimum is below the maximum.
     */
    public final Integer minValue;
    public final Integer maxValue;
    public final Function0 onIncrement;
    public final Function0 onDecrement;
    public final String hint;
    public final String helperText;
    public final String errorText;
    public final boolean isError;
    public final VisualTransformation textStyle;
    public final KeyboardOptions colors;
    public final KeyboardActions shape;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource contentPadding;
    /**
     * The four int values, keyboardFlags included, are not read here; they go to
     * textInputWithIcons unchanged, after contentPadding and before the composer.
     */
    public final int leadingIconFlags;
    public final int trailingIconFlags;
    public final int visualTransformationFlags;
    public final int keyboardFlags;

    /**
     * No checks are made, so null reference arguments are stored and forwarded exactly as given.
     */
    public ContentLambdaThree(InputFieldStyle state, Modifier modifier, String label, Function1 onValueChange,
                       boolean enabled, boolean readOnly, String placeholder, String suffix, Function0 onClick,
                       Integer minValue, Integer maxValue, Function0 onIncrement, Function0 onDecrement, String hint,
                       String helperText, String errorText, boolean isError, VisualTransformation textStyle, KeyboardOptions colors,
                       KeyboardActions shape, boolean singleLine, int minLines, int maxLines,
                       MutableInteractionSource contentPadding, int leadingIconFlags, int trailingIconFlags,
                       int visualTransformationFlags, int keyboardFlags) {
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.suffix = suffix;
        this.onClick = onClick;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onIncrement = onIncrement;
        this.onDecrement = onDecrement;
        this.hint = hint;
        this.helperText = helperText;
        this.errorText = errorText;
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
        this.keyboardFlags = keyboardFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts throw ClassCastException for other types, and unboxing a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) object;
        int n = (Integer) object2;
        // The arguments are positional and must match textInputWithIcons parameter for parameter;
        // because several neighbours share a type, such as the three Strings hint, helperText and
        // errorText, a swap still compiles. The callee's result is returned as is.
        return TextInput.textInputWithIcons(
            state,
            modifier,
            label,
            onValueChange,
            enabled,
            readOnly,
            placeholder,
            suffix,
            onClick,
            minValue,
            maxValue,
            onIncrement,
            onDecrement,
            hint,
            helperText,
            errorText,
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
            keyboardFlags,
            composer,
            n
        );
    }
}
