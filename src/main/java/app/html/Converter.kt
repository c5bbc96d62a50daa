/*
 * Declares a generic one-method contract turning an input into an output.
 */
package app.html

interface Converter<T, U> {
    fun convert(input: T): U
}
