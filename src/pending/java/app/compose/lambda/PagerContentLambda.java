/*
 * Captures every argument of one button composable call so the call can be run again later. The
 * constructor stores the arguments in final fields, and invoke passes them back to
 * BaseButtonKt.ButtonCompositeWrapper together with the Composer and Integer it receives.
 * Implementing Function2 over a Composer and an Integer matches the callback shape Compose uses
 * for restarting a composable.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

public final class PagerContentLambda implements Function2 {
    public final float $elevation;
    public final float $iconSize;
    public final float $iconSpacing;
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor's
     * order is the one invoke forwards.
     */
    public final Modifier $modifier;
    public final AnnotatedString $state;
    public final TextStyle $textStyle;
    public final ImageVector $leadingIcon;
    public final ImageVector $trailingIcon;
    public final ButtonColorSet $colors;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final PaddingValues $padding;
    public final String $trailingIconDescription;
    public final String $leadingIconDescription;
    /**
     * Compose change masks. One int covers ten parameters, so the fifteen parameters before the
     * Composer need $$changed and $$changed1. $$default marks the parameters left at their default
     * values.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public PagerContentLambda(AnnotatedString state, Modifier modifier, boolean enabled, boolean readOnly, Function0 onClick, ButtonColorSet colors, PaddingValues padding, float elevation, float iconSize, float iconSpacing, TextStyle textStyle, ImageVector leadingIcon, ImageVector trailingIcon, String leadingIconDescription, String trailingIconDescription, int changed, int changed1, int defaults) {
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$padding = padding;
        this.$elevation = elevation;
        this.$iconSize = iconSize;
        this.$iconSpacing = iconSpacing;
        this.$textStyle = textStyle;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$leadingIconDescription = leadingIconDescription;
        this.$trailingIconDescription = trailingIconDescription;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless obj is a Composer and obj2 an Integer. The
        // wrapper's result is returned unchanged as the Function2 result.
        return BaseButtonKt.ButtonCompositeWrapper(this.$state, this.$modifier, this.$enabled, this.$readOnly, this.$onClick, this.$colors, this.$padding, this.$elevation, this.$iconSize, this.$iconSpacing, this.$textStyle, this.$leadingIcon, this.$trailingIcon, this.$leadingIconDescription, this.$trailingIconDescription, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
