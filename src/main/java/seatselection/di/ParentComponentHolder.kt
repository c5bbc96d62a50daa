package seatselection.di

import androidx.lifecycle.ViewModel

/**
 * Keeps the seat summary's parent graph while the screen is re-created, and lets it go once the
 * screen is gone for good.
 */
internal class ParentComponentHolder(component: ParentComponent) : ViewModel() {

    private var component: ParentComponent? = component

    /** The held graph, or null once the holder is cleared. */
    fun getDirection(): ParentComponent? = component

    override fun onCleared() {
        component = null
        super.onCleared()
    }
}
