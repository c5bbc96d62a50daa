package routing

/**
 * The command that goes back to a screen of the chain, or with none to its root: Cicerone's BackTo.
 */
typealias DismissCommand = com.github.terrakok.cicerone.BackTo
