package appversion

/**
 * A version code of the app.
 */
data class VersionCode(val value: Int) {

    /**
     * The code itself; for the running build's code this is the current version.
     */
    fun current(): VersionCode = this
}
