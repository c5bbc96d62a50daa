/*
 * Holds transfer settings, where transferCounts and directOnly mirror codesSet and isEnabled.
 */
package filters

interface TransferOptions {

    val isEnabled: Boolean

    val codesSet: Set<Int>

    val isNightTransfer: Boolean
    val transferCounts: Set<Int> get() = codesSet
    val directOnly: Boolean get() = isEnabled

}
