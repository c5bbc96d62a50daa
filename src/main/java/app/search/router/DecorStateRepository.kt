package app.search.router

import javax.inject.Inject

/**
 * Handed to the price map screen by its host (FeatureDependencies.decorStateRepo); no code reads a
 * member of it.
 */
class DecorStateRepository @Inject constructor()
