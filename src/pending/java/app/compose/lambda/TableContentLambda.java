package app.compose.lambda;

import functions.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.s3_2;

import y0.l_2;

/**
 * Holds every argument of one BaseButtonKt.ButtonWrapper call, so each invoke repeats that call
 * unchanged with the two values it receives.
 */
public final class TableContentLambda implements Function2 {
    public final float $elevation;
    public final boolean $enabled;
    public final n_2 $content;
    public final b0.j_2 $interactionSource;
    public final androidx.compose.ui.d_2 $modifier;
    public final Function0 $onClick;
    public final c0.m0_2 $padding;
    public final s3_2 $shape;
    public final boolean $this_ButtonWrapper;
    public final ButtonColors $colors;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters follow the forwarded call's order, not the field order; swapping the two booleans
     * still compiles.
     */
    public TableContentLambda(Function0 onClick, androidx.compose.ui.d_2 modifier, boolean enabled, boolean thisButtonWrapper, ButtonColors colors, s3_2 shape, c0.m0_2 padding, float elevation, b0.j_2 interactionSource, n_2 content, int changed, int defaults) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$this_ButtonWrapper = thisButtonWrapper;
        this.$colors = colors;
        this.$shape = shape;
        this.$padding = padding;
        this.$elevation = elevation;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless obj is an l_2 and obj2 an Integer.
        return BaseButtonKt.ButtonWrapper(this.$onClick, this.$modifier, this.$enabled, this.$this_ButtonWrapper, this.$colors, this.$shape, this.$padding, this.$elevation, this.$interactionSource, this.$content, this.$$changed, this.$$default, (l_2) obj, (Integer) obj2);
    }
}
