/*
 * Returns a LayoutInflater from the parent's context, used by the direct-flight selector delegate.
 */
package itinerary.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

public object ParentInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
