/*
 * Lists the precision modes: exact, inexact or automatic.
 */
package app.size

enum class Precision {

    EXACT,

    INEXACT,

    AUTOMATIC,
}
