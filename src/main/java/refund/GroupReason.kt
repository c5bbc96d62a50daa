/*
 * Enumerates the reasons tickets are grouped, each with a lowercase string value.
 */
package refund

enum class GroupReason(val value: String) {
    Compartments("compartments"),
    Empty("empty"),
    Birthday("birthday"),
    Backward("backward"),
    NonRefundable("nonrefundable"),
}
