package ru.zenvinex.main

/**
 * What MainActivity hands out through its one provideDependencies(): the profile screen asks its host
 * for app.injection3.Dependencies (Dependencies.Holder) and the price map screen for
 * app.di2.FeatureDependencies (FeatureDependencies.DependenciesProvider) under that same name.
 */
interface ProfileAndMapDependencies : app.injection3.Dependencies, app.di2.FeatureDependencies
