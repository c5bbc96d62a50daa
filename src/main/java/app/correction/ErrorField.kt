/*
 * The keys of the row's error map, also used as the target of IndexedFieldAction. There are three
 * values.
 */
package app.correction

enum class ErrorField {
    Field, Description, Uploader
}
