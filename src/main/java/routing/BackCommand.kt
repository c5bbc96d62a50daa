package routing

/**
 * The command that leaves the current screen: Cicerone's Back.
 */
typealias BackCommand = com.github.terrakok.cicerone.Back
