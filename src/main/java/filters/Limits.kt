/*
 * Declares an integer lower and upper limit, with no default values.
 */
package filters

interface Limits {

    val lowerLimit: Int

    val upperLimit: Int

}
