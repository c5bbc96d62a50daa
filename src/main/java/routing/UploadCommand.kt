package routing

/**
 * A command of the app's routers to their navigator: Cicerone's command.
 */
typealias UploadCommand = com.github.terrakok.cicerone.Command
