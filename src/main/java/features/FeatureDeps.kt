package features

/**
 * What the search injector takes for its features from the parent graph (Dependencies.featureDeps).
 */
interface FeatureDeps
