package prirera.di

import analytics.Analytics
import booking.source.BookingDataSource
import util.ParentComponent

/**
 * What the smart information sheet (PrireRaFragment) takes from its host: the static texts it
 * shows and the analytics its open and close go to.
 */
interface PrireRaDependencies {

    fun getBookingDataSource(): BookingDataSource

    fun analytics(): Analytics

    /**
     * A fragment, activity or application that hands these dependencies to the sheet.
     */
    interface Provider : ParentComponent {
        fun prireRaDependencies(): PrireRaDependencies
    }
}
