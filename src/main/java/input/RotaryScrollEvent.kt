/*
 * Holds one rotary scroll reading: vertical and horizontal pixel amounts, an uptime timestamp and
 * the id of the source device, with value-based equality over all four.
 */
package input

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
    val inputDeviceId: Int
) {

    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.inputDeviceId == inputDeviceId
    }

    /**
     * Folds the four field hashes with multiplier 31 in the order equals compares them, so equal
     * events hash alike.
     */
    override fun hashCode(): Int {
        return ((verticalScrollPixels.hashCode() * 31 + horizontalScrollPixels.hashCode()) * 31 +
            uptimeMillis.hashCode()) * 31 + inputDeviceId.hashCode()
    }

    override fun toString(): String {
        // The device id is printed under the label deviceId, not the property name.
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis," +
            "deviceId=$inputDeviceId)"
    }
}
