/*
 * Form fields by which validation errors and field actions are keyed.
 */
package specialservice.model

enum class ServiceField {
    ServiceType,
    Weight,
    Length,
    Width,
    Height,
    Description
}
