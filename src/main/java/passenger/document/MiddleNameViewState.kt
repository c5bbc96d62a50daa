/*
 * Middle-name form state: whether it is required, whether one is present, and its text.
 */
package passenger.document

data class MiddleNameViewState(
    val isMiddleNameRequired: Boolean,
    val hasMiddleName: Boolean,
    val middleName: String,
)
