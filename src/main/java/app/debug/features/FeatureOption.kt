/*
 * One selectable enum value of a feature, flagged as the current choice and as the config value;
 * equality and hash cover all four fields, so two options differ if any flag differs.
 */
package app.debug.features

import app.ads.host.Identifiable

class FeatureOption<T : Enum<T>>(
    private val featureId: String,
    val value: T,
    val isSelectedFeature: Boolean,
    val isConfigValue: Boolean
) : Identifiable {

    /**
     * Concatenates featureId with toString(): featureId flag, value ON and a config value give
     * flagON - Config.
     */
    override val id: String
        get() = featureId.toString() + this
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FeatureOption<*>) return false

        if (featureId != other.featureId) return false
        if (value != other.value) return false
        if (isSelectedFeature != other.isSelectedFeature) return false
        if (isConfigValue != other.isConfigValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = featureId.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + isSelectedFeature.hashCode()
        result = 31 * result + isConfigValue.hashCode()
        return result
    }

    /**
     * This text is also what labels show for the option after the title.
     */
    override fun toString(): String {
        return if (isConfigValue) {
            "$value - Config"
        } else {
            "$value"
        }
    }
}
