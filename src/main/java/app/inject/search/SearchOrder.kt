package app.inject.search

/**
 * Where the place suggestions send the chosen place, as their view model's factory takes it.
 */
interface SearchOrder : ResultCallback
