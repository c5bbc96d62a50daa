/*
 * Supplies LocationSource as a LastLocationCountryProvider built on the Application, a new
 * instance on each call.
 */
package app.payment.di

import android.app.Application
import app.location.country.LastLocationCountryProvider
import location.LocationSource

object CacheModule {

    fun provideLocationSource(application: Application): LocationSource {
        return LastLocationCountryProvider(application)
    }
}
