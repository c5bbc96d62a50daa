package formfield

/**
 * The fields of the child-ticket form, checked in this order.
 */
enum class FormField {
    Birthdate,
    Description,
    Uploader,
}
