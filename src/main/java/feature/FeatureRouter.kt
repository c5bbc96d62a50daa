package feature

/**
 * The part of a feature component (app.tabs.di.Feature) that takes the feature's navigation; no caller reads a member of it yet.
 */
interface FeatureRouter
