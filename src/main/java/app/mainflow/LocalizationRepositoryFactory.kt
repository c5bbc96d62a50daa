/*
 * Builds a remote booking-and-payment data source. It creates a Retrofit API for the provider's
 * base URL and passes it with that provider and the localization supplier.
 */
package app.mainflow

import hosts.BaseUrlProvider
import booking.payment.BookingAndPaymentDataSource
import app.bookingpayment.remote.BookingAndPaymentApi
import app.bookingpayment.remote.RemoteBookingAndPaymentDataSource
import app.locale.LocalizationSettingSupplier
import network.RetrofitFactory

object LocalizationRepositoryFactory {
    @JvmStatic
    fun createRepository(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        getLocalizationStateUseCase: LocalizationSettingSupplier,
    ): BookingAndPaymentDataSource {
        // The base URL is read once, when the repository is created.
        val api = retrofit
            .build(baseUrlProvider.provideBaseUrl())
            .create(BookingAndPaymentApi::class.java)

        return RemoteBookingAndPaymentDataSource(baseUrlProvider, api, getLocalizationStateUseCase)
    }
}
