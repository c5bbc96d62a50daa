/*
 * Builds a single-choice TicketCountState row for a boolean feature toggle. The row starts on
 * valueWithDebug and labels each value with the toggle title, dimmed unless the value equals
 * mainValue and prefixed with the context prefix for toggles in development. Picks go to
 * onSelectionChanged, with null standing for the debug value.
 */
package app.debug.features

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import debugpanel.TicketCountState
import ru.zenvinex.config.data.model.ConfigState
import textstyle.contextPrefix
import textstyle.dimmed
import app.text2.TextValue
import app.text2.toTextValue

internal object FeatureToggleRowFactory {

    fun createToggleRow(
        context: Context,
        id: String,
        toggle: ConfigState.FeatureToggle,
        onSelectionChanged: (Boolean?) -> Unit
    ): TicketCountState {
        return TicketCountState(
            labelFunction = { value -> buildToggleLabel(context, toggle, value) },
            default = toggle.valueWithDebug,
            singleChoice = true,
            unique = false,
            filterDialog = false,
            id = id,
            onFilterHandler = { value -> onToggleSelected(toggle, onSelectionChanged, value) }
        )
    }

    private fun buildToggleLabel(
        context: Context,
        toggle: ConfigState.FeatureToggle,
        isSelected: Boolean
    ): TextValue {
        // With mainValue true, the true choice gets an undimmed label and false a dimmed one.
        val isConfig = isSelected == toggle.mainValue
        return buildLabel(context, toggle.title, isConfig, toggle.isDeveloping)
    }

    private fun onToggleSelected(
        toggle: ConfigState.FeatureToggle,
        onSelectionChanged: (Boolean?) -> Unit,
        selectedValue: Boolean
    ) {
        // Picking the value equal to debugValue reports null instead of the boolean; any other
        // pick is passed on as is.
        if (selectedValue == toggle.debugValue) {
            onSelectionChanged(null)
        } else {
            onSelectionChanged(selectedValue)
        }
    }

    private fun makeValueSpan(subTitle: String, isConfigValue: Boolean): Spannable {
        return SpannableString.valueOf(subTitle).apply {
            if (!isConfigValue) dimmed()
        }
    }

    private fun buildLabel(
        context: Context,
        subTitle: String,
        isConfigValue: Boolean,
        isDeveloping: Boolean
    ): TextValue {
        // Only toggles marked isDeveloping get the context prefix in front of the title; others
        // show the title span alone.
        val textBuilder = if (isDeveloping) {
            TextUtils.concat(context.contextPrefix(), makeValueSpan(subTitle, isConfigValue))
        } else {
            makeValueSpan(subTitle, isConfigValue)
        }

        return textBuilder.toTextValue()
    }
}
