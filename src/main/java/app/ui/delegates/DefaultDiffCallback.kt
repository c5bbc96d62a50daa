package app.ui.delegates

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.locale2.Identifiable

/**
 * Two items are the same row when they are of one class and have one id; the row changed when
 * they are not equal.
 */
class DefaultDiffCallback<T : Identifiable<*>> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
