package app.ui2;

import text.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Restart lambda: re-invokes SearchFormDirectionsBlock with the captured arguments.
public final class ContentLambda implements Function2 {
    /**
     * Captured as final fields, so every restart re-invokes with exactly the same values.
     */
    public final UiText keyProvider;
    public final UiText valueProvider;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int width;
    public final int height;

    public ContentLambda(UiText keyProvider, UiText valueProvider, boolean isEnabled, boolean isVisible, boolean isLoading, boolean isSelected, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Modifier modifier, int width, int height) {
        this.keyProvider = keyProvider;
        this.valueProvider = valueProvider;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Several parameters share a type (two UiText, four booleans, three Function0, two ints),
        // so reordering them still compiles but passes the wrong values. A composer that is not an
        // Composer, or a changed that is not an Integer, throws ClassCastException.
        return SearchFormDirectionsBlockKt.SearchFormDirectionsBlock(keyProvider, valueProvider, isEnabled, isVisible, isLoading, isSelected, onClick, onLongClick, onDismiss, modifier, width, height, (Composer) composer, (Integer) changed);
    }
}
