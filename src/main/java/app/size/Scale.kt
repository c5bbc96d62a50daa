/*
 * Lists the two scale modes, fill and fit.
 */
package app.size

enum class Scale {

    FILL,

    FIT
}
