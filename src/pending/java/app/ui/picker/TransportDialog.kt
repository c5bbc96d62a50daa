package app.ui.picker

import android.app.Activity
import android.widget.ImageView
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog
import filter.dialog.FilterDialogElement
import filter.dialog.FilterDialogHeader
import filter.dialog.FilterDialogItem
import listbehavior.BaseListBehavior
import listbehavior.HeaderMultiSelectBehavior
import app.chatstatus.TransportListState
import app.resources3.StringResourceIds
import app.model.TransportCode

/**
 * Uses the default transport title and header strings.
 */
fun Activity.showTransportPicker(
    state: TransportListState,
    onTransportSelected: (Collection<TransportCode?>) -> Unit,
) {
    showTransportPickerWithTitle(
        state,
        StringResourceIds.transportPickerTitle,
        StringResourceIds.transportPickerHeader,
        onTransportSelected
    )
}

fun Activity.showTransportPickerWithTitle(
    state: TransportListState,
    titleRes: Int,
    headerRes: Int,
    onTransportSelected: (Collection<TransportCode?>) -> Unit,
) {
    // The sequence is lazy, so selectedItems is filled only at toList. It holds the same item
    // instances shown in the dialog, in input order.
    val selectedItems = mutableListOf<FilterDialogItem<TransportCode?>>()
    val orderedTransports =
        state.transports.asSequence()
            .map { (transport, isChecked) ->
                val transportName =
                    when (transport) {
                        // A null transport has no code to look up, so it gets a localized name
                        // instead.
                        null -> getString(StringResourceIds.transportWithoutCodeName)
                        else -> state.transportsInfos[transport]?.name ?: ""
                    }
                val item = FilterDialogItem<TransportCode?>(
                    transport,
                    transportName,
                    isChecked
                ).also { if (it.isChecked) selectedItems.add(it) }
                item
            }
            .sortedBy { item -> item.data?.let { _ -> item.name } ?: "" }
            .toList()

    BottomSheetDialog.Builder(this).apply {
        title = getString(titleRes)
        cancelText = getString(StringResourceIds.pickerCancel)
        submitText = getString(android.R.string.ok)
        // On submit, the header is dropped and the codes of checked items are passed on, including
        // null when the item without a code is checked.
        content = (
            HeaderMultiSelectBehavior(
                orderedTransports,
                FilterDialogHeader(
                    getString(headerRes),
                    true
                ),
                object :
                    BaseListBehavior.ItemViewAdapter<FilterDialogElement<TransportCode?>> {

                    // Transport items have no start image and an empty caption.
                    override fun bindStartImage(
                        element: FilterDialogElement<TransportCode?>,
                        imageView: ImageView
                    ) = false

                    override fun getCaption(element: FilterDialogElement<TransportCode?>) = ""

                    override fun getTitle(element: FilterDialogElement<TransportCode?>) = element.name
                },
                selectedItems,
            ) { checked ->
                checked
                    .filterIsInstance<FilterDialogItem<TransportCode?>>()
                    .map { item -> item.data }
                    .also { onTransportSelected(it) }
            }
        )
    }
        .build()
        .show()
}
