/*
 * Sealed root type for every grammar node in this package.
 */
package grammar.combinators

sealed class Grammar
