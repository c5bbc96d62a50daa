package seatselection.di

import seatselection.viewmodel.SeatSelectionViewModel

/**
 * The graph that the order's seat summary takes its view model from. The screen finds it through
 * a [Provider]: an ancestor fragment, the host activity or the application.
 */
interface ParentComponent {

    fun seatSelectionViewModel(): SeatSelectionViewModel

    interface Provider {
        fun provideParentComponent(): ParentComponent
    }
}
