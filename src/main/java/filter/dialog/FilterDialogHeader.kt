/*
 * A header row with a name and a checked state but no payload; T only lets it share a list with
 * items.
 */
package filter.dialog

data class FilterDialogHeader<T>(
    override val name: String,
    val isChecked: Boolean,
) : FilterDialogElement<T>
