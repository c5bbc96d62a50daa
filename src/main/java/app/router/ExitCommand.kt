package app.router

/**
 * The command that leaves the current screen: Cicerone's Back.
 */
typealias ExitCommand = com.github.terrakok.cicerone.Back
