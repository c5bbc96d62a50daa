/*
 * Turns a map of config states into debug panel rows and writes the user's picks back through the
 * service locator. buildItems puts a section header first, then one row per map entry in the map's
 * iteration order: a TicketCountState for boolean toggles, a SelectorItem for enum states, and
 * nothing for plain params. A pick that matches a state's debug value is written as null, any
 * other pick as the chosen value.
 */
package app.debug.features

import app.common.SelfTyped
import android.content.Context
import app.di6.ServiceLocator
import debugpanel.AppComponent
import debugpanel.SelectorItem
import debugresources.R
import ru.zenvinex.config.data.model.ConfigState

internal class DebugFeaturesBuilder(private val debugPanelComponent: ServiceLocator) {

    fun buildItems(context: Context, appConfigStateMap: Map<String, ConfigState>): List<SelfTyped<*>> {
        return buildList {
            add(
                AppComponent(
                    text = "Фича-флаги",
                    type = AppComponent.AppComponentBuilder.SECTION_HEADER,
                    icon = R.drawable.ic_feature_flags,
                    id = "FeaturesTitle"
                )
            )

            // FeatureParam entries yield null and are dropped by mapNotNull, so the list can hold
            // fewer rows than the map has entries.
            val featureItems = appConfigStateMap.mapNotNull { (key, value) ->
                when (value) {
                    is ConfigState.FeatureParam -> null
                    is ConfigState.FeatureState<*> -> createFeatureState(context, key, value)
                    is ConfigState.FeatureToggle -> createFeatureToggle(context, key, value)
                }
            }

            addAll(featureItems)
        }
    }

    private fun createFeatureToggle(
        context: Context,
        key: String,
        value: ConfigState.FeatureToggle
    ) = FeatureToggleRowFactory.createToggleRow(context, key, value) { selected ->
        applyBooleanValue(key, selected)
    }

    private fun applyBooleanValue(
        key: String,
        selected: Boolean?
    ) {
        // selected is null when the user picks the toggle's debug value, so null is stored for
        // that key in that case.
        debugPanelComponent.service.putBoolean(key, selected)
    }

    private fun createFeatureState(
        context: Context,
        key: String,
        value: ConfigState.FeatureState<*>
    ) = run {
        val options = FeatureSpannables.toggleOptions(key, value)
        // Becomes the row's default; it is null when no option is marked selected.
        val selectedFilter = options
            .firstOrNull { option -> option.isSelectedFeature }
            ?.id

        SelectorItem(
            filter = FeatureLabelFunction(context, value),
            options = options,
            default = selectedFilter,
            id = key,
            onFilterHandler = FeatureSelectionHandler(key, value, this)
        )
    }

    /**
     * Holds the builder so it can reach the builder's private debugPanelComponent when an option
     * is chosen.
     */
    class FeatureSelectionHandler(
        private val key: String,
        private val value: ConfigState.FeatureState<*>,
        private val builder: DebugFeaturesBuilder
    ) : (FeatureOption<*>?) -> Unit {
        override fun invoke(newOption: FeatureOption<*>?) {
            onOptionSelected(key, value, newOption)
        }

        private fun onOptionSelected(
            key: String,
            value: ConfigState.FeatureState<*>,
            newOption: FeatureOption<*>?
        ) {
            val isOptionIsDebugOption = newOption == value.debugValue
            if (isOptionIsDebugOption) {
                builder.debugPanelComponent.service.putString(key, null)
            } else {
                // Stores the lowercase enum constant name, so ON becomes on; a null option stores
                // null.
                val newValue = newOption?.value
                builder.debugPanelComponent.service.putString(key, newValue?.name?.lowercase())
            }
        }
    }
}
