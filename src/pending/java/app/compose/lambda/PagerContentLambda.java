package app.compose.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.p0_2;

import y0.l_2;

/**
 * Captures one BaseButtonKt.ButtonCompositeWrapper call; the stored arguments are replayed
 * unchanged on every invoke.
 */
public final class PagerContentLambda implements Function2 {
    public final float $elevation;
    public final float $iconSize;
    public final float $iconSpacing;
    public final androidx.compose.ui.d_2 $modifier;
    public final q2.d_2 $state;
    public final p0_2 $textStyle;
    public final x1.d_2 $leadingIcon;
    public final x1.d_2 $trailingIcon;
    public final ButtonColorSet $colors;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final c0.m0_2 $padding;
    public final String $trailingIconDescription;
    public final String $leadingIconDescription;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Several floats, icons, descriptions and ints share a type, so their order must match the
     * forwarded call exactly; a swap still compiles.
     */
    public PagerContentLambda(q2.d_2 state, androidx.compose.ui.d_2 modifier, boolean enabled, boolean readOnly, Function0 onClick, ButtonColorSet colors, c0.m0_2 padding, float elevation, float iconSize, float iconSpacing, p0_2 textStyle, x1.d_2 leadingIcon, x1.d_2 trailingIcon, String leadingIconDescription, String trailingIconDescription, int changed, int changed1, int defaults) {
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
        // $$changed and $$changed1 go through in that order ahead of $$default. Other argument
        // types make the casts throw ClassCastException.
        return BaseButtonKt.ButtonCompositeWrapper(this.$state, this.$modifier, this.$enabled, this.$readOnly, this.$onClick, this.$colors, this.$padding, this.$elevation, this.$iconSize, this.$iconSpacing, this.$textStyle, this.$leadingIcon, this.$trailingIcon, this.$leadingIconDescription, this.$trailingIconDescription, this.$$changed, this.$$changed1, this.$$default, (l_2) obj, (Integer) obj2);
    }
}
