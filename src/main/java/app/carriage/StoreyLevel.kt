/*
 * Storey levels; declaration order puts FIRST before SECOND in sorted storeys.
 */
package app.carriage

enum class StoreyLevel {
    FIRST, SECOND
}
