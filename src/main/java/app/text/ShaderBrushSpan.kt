/*
 * Paints text through a Compose ShaderBrush with an optional alpha. The shader is derived from the
 * size state, stays null until a non-empty size is set, and is applied to the paint together with
 * the alpha in updateDrawState.
 */
package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

import kotlin.math.roundToInt

class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    private val alpha: Float) : CharacterStyle(), UpdateAppearance {

    var size: Size by mutableStateOf(Size.Unspecified)

    // No shader while the size is unknown or empty
    private val shaderState = derivedStateOf {
        if (size == Size.Unspecified || size.isEmpty()) null
        else shaderBrush.createShader(size)
    }

    override fun updateDrawState(tp: TextPaint) {
        // NaN leaves the paint's alpha alone; otherwise alpha is clamped, so 0.5 becomes 128.
        if (!alpha.isNaN()) tp.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        tp.shader = shaderState.value
    }

}
