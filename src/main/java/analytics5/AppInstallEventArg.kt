/*
 * Holds the inputs for AppInstallEvent. Source defaults to AppInstallEvent.DEFAULT_SOURCE, and tag
 * and content have defaults as well.
 */
package analytics5

data class AppInstallEventArg(
    val provider: String?,
    val installType: InstallType,
    val source: String = AppInstallEvent.DEFAULT_SOURCE,
    val agent: String?,
    val tag: String? = "mob1000",
    val content: String? = null,
    val deviceModel: String
)
