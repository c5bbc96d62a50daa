/*
 * Specializes Converter to nullable strings in and non-null strings out.
 */
package app.html

interface StringConverter : Converter<String?, String>
