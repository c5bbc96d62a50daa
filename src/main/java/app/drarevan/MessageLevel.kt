/*
 * Three message levels, ordered from hidden through informational to validation error.
 */
package app.drarevan

internal enum class MessageLevel {

    INVISIBLE,

    INFO,

    VALIDATION_ERROR,
}
