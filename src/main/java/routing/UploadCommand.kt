package routing

/**
 * A navigation command that a router sends to its navigator: Cicerone's command.
 */
typealias UploadCommand = com.github.terrakok.cicerone.Command
