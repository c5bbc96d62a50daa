/*
 * Inflates the given layout resource with the parent's context, leaving attachment to the parent
 * for RecyclerView.
 */
package itinerary.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public object DividerViewInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }
}
