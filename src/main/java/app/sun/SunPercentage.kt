/*
 * Three integer values labelled left, right and night.
 */
package app.sun

data class SunPercentage(
    val left: Int,
    val right: Int,
    val night: Int,
)
