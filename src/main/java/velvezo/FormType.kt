package velvezo

/**
 * The support request forms that can be filed for an order.
 */
enum class FormType {
    CORRECTION_FORM,
    CHILD_TICKET,
    SPECIAL_SERVICE,
    ANIMAL_TRANSFER,
}
