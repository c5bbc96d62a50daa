/*
 * Captures the arguments of one BaseButtonKt.ButtonWrapper call so Compose can run it again: the
 * constructor stores them in final fields, and invoke replays the call with the Composer and
 * Integer it is given. The $content Function3 is forwarded as is and is not called here.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class TableContentLambda implements Function2 {
    public final float $elevation;
    public final boolean $enabled;
    public final Function3 $content;
    public final MutableInteractionSource $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final PaddingValues $padding;
    public final Shape $shape;
    public final boolean $this_ButtonWrapper;
    public final ButtonColors $colors;
    /**
     * One change mask suffices, because the ten parameters before the Composer fit in a single
     * int, unlike the slider and pager lambdas, which carry two.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter order matches the ButtonWrapper call in invoke; keep the two in step when adding
     * arguments.
     */
    public TableContentLambda(Function0 onClick, Modifier modifier, boolean enabled, boolean thisButtonWrapper, ButtonColors colors, Shape shape, PaddingValues padding, float elevation, MutableInteractionSource interactionSource, Function3 content, int changed, int defaults) {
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
        // The casts throw ClassCastException unless obj is an Composer and obj2 an Integer.
        return BaseButtonKt.ButtonWrapper(this.$onClick, this.$modifier, this.$enabled, this.$this_ButtonWrapper, this.$colors, this.$shape, this.$padding, this.$elevation, this.$interactionSource, this.$content, this.$$changed, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
