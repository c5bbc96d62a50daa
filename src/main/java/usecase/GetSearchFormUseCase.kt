package usecase

import app.citycodes.CityRoute

/**
 * The route the search form starts with before the user has searched: the origin and destination
 * city codes that SearchFormStateImpl reads once.
 */
fun interface GetSearchFormUseCase {
    operator fun invoke(): CityRoute
}
