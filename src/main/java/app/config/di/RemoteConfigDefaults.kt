package app.config.di

/**
 * In-app defaults of the cloud remote config. Empty: every feature key has its default in
 * FeatureConfigStore, which applies it when neither source gives a value, so a default here would
 * read as a remote value.
 */
object RemoteConfigDefaults {
    val DEFAULTS: Map<String, Any> = emptyMap()
}
