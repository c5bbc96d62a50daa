package app.compose.lambda;

import progression.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.l_2;

/**
 * Captures one BaseSliderKt.slider call and replays it on each invoke with the same stored value,
 * callbacks and range.
 */
public final class SliderLambda implements Function2 {
    public final float $endOffset;
    public final float $startOffset;
    public final String $label;
    public final androidx.compose.ui.d_2 $modifier;
    public final Function0 $onValueChangeFinished;
    public final SliderColors $colors;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final int $steps;
    public final String $description;
    public final b0.j_2 $interactionSource;
    public final float $value;
    public final b_2 $valueRange;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * startOffset and endOffset, and label and description, share a type, so swapping either pair
     * compiles.
     */
    public SliderLambda(float value, Function1 onValueChange, SliderColors colors, float startOffset, float endOffset, androidx.compose.ui.d_2 modifier, boolean enabled, b_2 valueRange, int steps, Function0 onValueChangeFinished, String label, String description, b0.j_2 interactionSource, int changed, int changed1, int defaults) {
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
        // value is fixed at construction; a new value needs a new instance. Non-l_2 or non-Integer
        // arguments throw ClassCastException.
        return BaseSliderKt.slider(this.$value, this.$onValueChange, this.$colors, this.$startOffset, this.$endOffset, this.$modifier, this.$enabled, this.$valueRange, this.$steps, this.$onValueChangeFinished, this.$label, this.$description, this.$interactionSource, this.$$changed, this.$$changed1, this.$$default, (l_2) obj, (Integer) obj2);
    }
}
