/*
 * Tells a fresh install from an update, each with the string that AppInstallEvent sends.
 */
package analytics5

enum class InstallType(val value: String) {
    INSTALL("install"),
    UPDATE("update")
}
