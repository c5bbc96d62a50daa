package app.tabs.di

import app.network3.ComponentFactory

/**
 * Собрать компонент из фабрики
 * @param deps - зависимости фичи
 */
fun Feature.Companion.createFeature(deps: FeatureDependencies): Feature {
    // Extension on Feature.Companion, so callers write Feature.createFeature(deps) without an
    // instance.
    return ComponentFactory.DEFAULT.create(deps)
}
