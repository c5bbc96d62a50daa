/*
 * Turns the comma-separated AB_TESTS parameter into test labels. Each test is tagged with its
 * current config value, and a debug marker is added on internal builds.
 */
package app.config5

import ru.zenvinex.config.data.model.ConfigState

internal class AbTestResolver(
    private val configStateMap: Map<String, ConfigState>,
    private val isBuildInternal: Boolean,
) {

    /**
     * Example: "a, b", where a is a FeatureToggle set to true and b is absent from the map, gives
     * [a_true, b], plus "develop" when isBuildInternal. An empty parameter splits into one empty
     * name, so the result is a single empty entry.
     */
    fun getAbTestValues(abTestParam: String): List<String> {
        return resolveAbTestValues(abTestParam.splitToList()).toMutableList().apply {
            if (isBuildInternal) {
                add(ANDROID_DEBUG)
            }
        }
    }

    // Appends the current config value of each test, if any, as "<test>_<value>"
    private fun resolveAbTestValues(abTest: List<String>): List<String> {
        return abTest.map { abTestParam ->
            val configState = configStateMap[abTestParam]
            val configStateValue = when (configState) {
                is ConfigState.FeatureParam -> configState.valueWithDebug
                is ConfigState.FeatureState<*> -> configState.valueWithDebug.name
                is ConfigState.FeatureToggle -> configState.valueWithDebug.toString()
                // A test missing from configStateMap keeps its bare name.
                null -> ""
            }

            if (configStateValue.isNotEmpty()) {
                // The value is lowercased, so a state named RED gives "test_red".
                abTestParam + "_" + configStateValue.lowercase()
            } else {
                abTestParam
            }
        }
    }

    private companion object {
        const val ANDROID_DEBUG = "develop"
    }
}
