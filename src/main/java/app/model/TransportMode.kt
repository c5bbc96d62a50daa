package app.model

/**
 * The kind of transport of a search, a trip or an order.
 */
enum class TransportMode {
    AIRPLANE,
    TRAIN,
}
