package feature

/**
 * The part of a feature component (app.tabs.di.Feature) that carries the feature's one-off effects; no caller reads a member of it yet.
 */
interface FeatureEffects
