/*
 * Builds the styled text pieces and the option lists for enum feature selectors; each public
 * function forwards to a private builder.
 */
package app.debug.features

import android.text.Spannable
import android.text.SpannableString
import ru.zenvinex.config.data.model.ConfigState
import textstyle.bold
import textstyle.dimmed

internal object FeatureSpannables {

    fun titleSpan(subTitle: String, isConfigValue: Boolean): Spannable {
        return buildTitleSpan(subTitle, isConfigValue)
    }

    fun valueSpan(value: String, isConfigValue: Boolean): Spannable {
        return buildValueSpan(value, isConfigValue)
    }

    fun <T : Enum<T>> toggleOptions(id: String, toggle: ConfigState.FeatureState<T>): List<FeatureOption<T>> {
        return buildToggleOptions(id, toggle)
    }

    private fun buildTitleSpan(subTitle: String, isConfigValue: Boolean): Spannable {
        return SpannableString.valueOf(subTitle).apply {
            bold()
            // Non-config values are dimmed so the config value stands out; titles stay bold either
            // way.
            if (!isConfigValue) dimmed()
        }
    }

    private fun buildValueSpan(value: String, isConfigValue: Boolean): Spannable {
        return SpannableString.valueOf(value).apply {
            if (!isConfigValue) dimmed()
        }
    }

    private fun <T : Enum<T>> buildToggleOptions(id: String, toggle: ConfigState.FeatureState<T>): List<FeatureOption<T>> {
        // Lists every constant of the enum class of valueWithDebug: for an enum of ON and OFF with
        // valueWithDebug OFF and mainValue ON this gives ON marked config and OFF marked selected.
        return toggle.valueWithDebug.javaClass.enumConstants
            .map {
                FeatureOption(id, it, it == toggle.valueWithDebug, it == toggle.mainValue)
            }
    }
}
