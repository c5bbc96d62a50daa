/*
 * Groups a feature's store, effects and router; its empty companion hosts createFeature.
 */
package app.tabs.di

import feature.FeatureEffects
import feature.FeatureRouter
import feature.FeatureStore

/**
 * Компонент фичи
 */
interface Feature {

    val store: FeatureStore

    val effects: FeatureEffects

    val router: FeatureRouter

    companion object
}
