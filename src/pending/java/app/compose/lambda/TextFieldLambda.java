/*
 * Captures the arguments of one BaseButtonKt.ButtonIconCall invocation, an icon button call, so
 * Compose can repeat it. The constructor stores each argument in a final field, and invoke
 * forwards them all together with the Composer and Integer it is handed.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextFieldLambda implements Function2 {
    public final float $elevation;
    public final float $iconSize;
    public final Modifier $this_ButtonIconCall;
    public final ImageVector $icon;
    public final ButtonColorSet $colors;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final PaddingValues $padding;
    public final String $contentDescription;
    /**
     * A single change mask covers the ten parameters before the Composer; $$default marks those
     * left at their defaults.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * The order of the constructor parameters is the order the values reach ButtonIconCall in
     * invoke.
     */
    public TextFieldLambda(Modifier thisButtonIconCall, boolean enabled, boolean readOnly, Function0 onClick, ButtonColorSet colors, PaddingValues padding, float elevation, ImageVector icon, String contentDescription, float iconSize, int changed, int defaults) {
        this.$this_ButtonIconCall = thisButtonIconCall;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$padding = padding;
        this.$elevation = elevation;
        this.$icon = icon;
        this.$contentDescription = contentDescription;
        this.$iconSize = iconSize;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or non-Integer second argument throws ClassCastException.
        return BaseButtonKt.ButtonIconCall(this.$this_ButtonIconCall, this.$enabled, this.$readOnly, this.$onClick, this.$colors, this.$padding, this.$elevation, this.$icon, this.$contentDescription, this.$iconSize, this.$$changed, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
