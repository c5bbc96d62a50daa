/*
 * An adapter delegate that draws every item of a list as a single title row. The text function
 * gives the row's text, and the click function is told which item was tapped.
 */
package app.ui.segments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * One row per segment of the payment details: the segment's text, and a click hands the segment on.
 */
class SegmentRowDelegate<T : Any>(
    private val text: (segment: T, context: Context) -> CharSequence,
    private val onItemClick: (T) -> Unit,
) : AdapterDelegate<List<T>>() {

    /**
     * Claims every position, so it handles any item it is asked about.
     */
    override fun isForViewType(items: List<T>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_details_title, parent, false)
        ) {}

    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val segment = items[position]
        // The text is worked out again on each bind in the row's own context. The listener is set
        // again too, so it refers to the segment now bound.
        holder.itemView.findViewById<TextView>(R.id.title).text = text(segment, holder.itemView.context)
        holder.itemView.setOnClickListener { onItemClick(segment) }
    }
}
