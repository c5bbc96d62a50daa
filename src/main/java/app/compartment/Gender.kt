/*
 * Gender values for a compartment; Compartment holds this as nullable, so having no value is
 * distinct from ANY.
 */
package app.compartment

enum class Gender {
    MALE,
    FEMALE,
    ANY,
    MIXED
}
