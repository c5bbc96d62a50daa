/*
 * A named boolean flag. GateKeeperStore keys each flag by its name.
 */
package app.gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
