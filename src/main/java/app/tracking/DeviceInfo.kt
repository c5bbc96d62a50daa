/*
 * Pairs a device id, typed as an inline string wrapper, with a screen size pair.
 */
package app.tracking

class DeviceInfo(val deviceId: DeviceId, val screenSize: Pair<Int, Int>) {

    @JvmInline
    value class DeviceId(val value: String)
}
