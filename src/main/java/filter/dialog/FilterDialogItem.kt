/*
 * A selectable row carrying its payload of type T along with its display name and checked state.
 */
package filter.dialog

data class FilterDialogItem<T>(
    val data: T,
    override val name: String,
    val isChecked: Boolean,
) : FilterDialogElement<T>
