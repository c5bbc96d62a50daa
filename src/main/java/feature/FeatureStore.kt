package feature

/**
 * The part of a feature component (app.tabs.di.Feature) that holds the feature's state; no caller reads a member of it yet.
 */
interface FeatureStore
