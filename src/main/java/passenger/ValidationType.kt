/*
 * Transport mode passed to several document and contact validators.
 */
package passenger

enum class ValidationType {
    AVIA,
    RAILWAY
}
