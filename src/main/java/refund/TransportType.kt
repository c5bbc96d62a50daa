/*
 * Lists transport types, each with a lowercase string value.
 */
package refund

enum class TransportType(val value: String) {
    AVIA("avia"),
    TRAIN("train"),
}
