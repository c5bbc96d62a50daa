/*
 * Data class pairing a transport code with a name string.
 */
package rail.routing

data class TransportInfo(
    val transportCode: TransportCode,
    val name: String,
) {

}
