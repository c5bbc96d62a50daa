/*
 * Inflates and fills a three-card block showing the sun, partial and shade shares from a
 * SunPercentageResult. The layout is inflated lazily the first time binding is read, so the
 * inflater provider is not called at construction. Each bind call sets the icons on all three
 * cards. It then either writes the formatted values and shows the block, or hides it.
 */
package app.seatmap.legend

import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.result.LazyFactory
import app.sun.SunPercentageResult
import app.ui.setDrawablesWithBounds
import ru.zenvinex.cyrovia.seatselection.R
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaSunPercentageLayoutBinding

internal class SunPercentageView(
    inflaterProvider: () -> LayoutInflater,
) {
    private val lazyBinding = LazyFactory.create { CyroviaSunPercentageLayoutBinding.inflate(inflaterProvider()) }

    val binding: CyroviaSunPercentageLayoutBinding
        get() = lazyBinding.value

    fun bindSunPercentage(sunPercentage: SunPercentageResult) = with(binding) {
        val sunColor = R.drawable.ic_sun
        val shadowColor = R.drawable.ic_shade
        // The sun and partial cards share the sun icon; only the shade card gets the shade icon.
        val bindingToColor = sequenceOf(
            Pair(sunCard, sunColor),
            Pair(partialCard, sunColor),
            Pair(shadeCard, shadowColor),
        )

        // Icons are set on every call, even on Error.
        bindingToColor.forEach { (clib, color) ->
            clib.text.setDrawablesWithBounds(color)
        }

        when (sunPercentage) {
            is SunPercentageResult.Success -> {
                // The partial text uses the right field, and the shade text the night field.
                sunCard.text.text = root.context.getString(R.string.sun_percentage_sun, sunPercentage.sunPercentage.left)
                partialCard.text.text = root.context.getString(R.string.sun_percentage_partial, sunPercentage.sunPercentage.right)
                shadeCard.text.text = root.context.getString(R.string.sun_percentage_shade, sunPercentage.sunPercentage.night)

                layout.isVisible = true
            }

            is SunPercentageResult.Error -> {
                // On Error the whole block is hidden, and earlier card texts are left as they
                // were.
                layout.isVisible = false
            }
        }
    }
}
