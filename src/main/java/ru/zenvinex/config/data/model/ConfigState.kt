package ru.zenvinex.config.data.model

/**
 * One feature setting: its value from the remote config, the override set in the debug panel,
 * and the default that applies when neither is set. The debug override wins over the remote
 * value.
 */
sealed class ConfigState {
    abstract val title: String

    /**
     * Shown as a feature still in development.
     */
    abstract val isDeveloping: Boolean

    class FeatureToggle(
        override val title: String,
        override val isDeveloping: Boolean,
        val mainValue: Boolean?,
        val debugValue: Boolean?,
        val defaultValue: Boolean,
    ) : ConfigState() {
        val valueWithDebug: Boolean
            get() = debugValue ?: mainValue ?: defaultValue
    }

    class FeatureParam(
        override val title: String,
        override val isDeveloping: Boolean,
        val mainValue: String?,
        val debugValue: String?,
        val defaultValue: String,
    ) : ConfigState() {
        val valueWithDebug: String
            get() = debugValue ?: mainValue ?: defaultValue
    }

    /**
     * A setting with a fixed set of options, the constants of [T].
     */
    class FeatureState<T : Enum<T>>(
        override val title: String,
        override val isDeveloping: Boolean,
        val mainValue: T?,
        val debugValue: T?,
        val defaultValue: T,
    ) : ConfigState() {
        val valueWithDebug: T
            get() = debugValue ?: mainValue ?: defaultValue
    }
}
