/*
 * Exposes an integer min and max, also readable as lowerLimit and upperLimit.
 */
package filters

interface Bounds {

    val min: Int

    val max: Int
    val lowerLimit: Int get() = min
    val upperLimit: Int get() = max

}
