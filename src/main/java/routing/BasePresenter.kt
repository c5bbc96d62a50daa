package routing

/**
 * The base of the app's routers: Cicerone's router base, which buffers commands until a navigator
 * is set and passes results between screens.
 */
typealias BasePresenter = com.github.terrakok.cicerone.BaseRouter
