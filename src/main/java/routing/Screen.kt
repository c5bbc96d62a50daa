package routing

/**
 * A destination of the app's routers: Cicerone's screen.
 */
typealias Screen = com.github.terrakok.cicerone.Screen
