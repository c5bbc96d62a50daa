package flags

/**
 * The feature flags that the search screens take from the main screen's graph
 * (SearchScreenDependencies.featureFlagSource).
 */
interface FeatureFlagSource
