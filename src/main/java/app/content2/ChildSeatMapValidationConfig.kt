/*
 * Wraps a list of child seat map validations as one configuration value.
 */
package app.content2

data class ChildSeatMapValidationConfig(
        val validation: List<ChildSeatMapValidation>
)
