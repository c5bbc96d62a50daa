package ui.adapter.delegate

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same row when their ids match; a changed row is rebound with the payloads that
 * the old item's diffPayloads gives for the new one.
 */
class AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.isSameItem(newItem)

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any = oldItem.diffPayloads(newItem)
}
