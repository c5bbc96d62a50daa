package navigation

/**
 * The route store that the booking flow's step 1 router is built with (ActivityDeps.routeStore).
 */
interface RouteStore
