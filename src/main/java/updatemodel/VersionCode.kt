package updatemodel

/**
 * The update code the update classes compare, as the app's version code.
 */
typealias VersionCode = appversion.VersionCode
