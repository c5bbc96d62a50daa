package tripmodel

/**
 * The vehicle of one flight of a trip in the order list; the stored trips name it PLANE or TRAIN.
 */
enum class TransportType {
    PLANE,
    TRAIN
}
