/*
 * Functional supplier that returns a list of code strings when invoked.
 */
package search2

fun interface CodesSupplier : Function0<List<String>>
