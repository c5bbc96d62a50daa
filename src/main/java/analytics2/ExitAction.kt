/*
 * Two exit choices, each carrying a lowercase string key.
 */
package analytics2

enum class ExitAction(val key: String) {
    EXIT("exit"),
    CANCEL("cancel")
}
