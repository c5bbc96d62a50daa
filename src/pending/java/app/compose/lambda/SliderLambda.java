/*
 * Captures the arguments of one slider composable call so it can be run again. The constructor
 * stores them, and invoke forwards them to BaseSliderKt.slider along with the Composer and Integer
 * that Compose passes in. Every captured value is final, so each instance replays exactly the call
 * it was built from.
 */
package app.compose.lambda;

import kotlin.ranges.ClosedFloatingPointRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SliderLambda implements Function2 {
    public final float $endOffset;
    public final float $startOffset;
    public final String $label;
    public final Modifier $modifier;
    public final Function0 $onValueChangeFinished;
    public final SliderColors $colors;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final int $steps;
    public final String $description;
    public final MutableInteractionSource $interactionSource;
    public final float $value;
    public final ClosedFloatingPointRange $valueRange;
    /**
     * The thirteen parameters before the Composer exceed the ten that one Compose change mask
     * covers, so two ints are captured. $$default marks parameters left at their defaults.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The constructor argument order matches the order in the slider call inside invoke. A new
     * parameter must go in the same position in the constructor, the field list and that call, or
     * values would reach the wrong slot.
     */
    public SliderLambda(float value, Function1 onValueChange, SliderColors colors, float startOffset, float endOffset, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, String label, String description, MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$colors = colors;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$valueRange = valueRange;
        this.$steps = steps;
        this.$onValueChangeFinished = onValueChangeFinished;
        this.$label = label;
        this.$description = description;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // value is fixed at construction; a new value needs a new instance. Non-Composer or non-Integer
        // arguments throw ClassCastException.
        return BaseSliderKt.slider(this.$value, this.$onValueChange, this.$colors, this.$startOffset, this.$endOffset, this.$modifier, this.$enabled, this.$valueRange, this.$steps, this.$onValueChangeFinished, this.$label, this.$description, this.$interactionSource, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
