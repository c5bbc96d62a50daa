package bookingflow

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.bookingPriceCalculator();
 * no code in the app reads a member of it.
 */
class BookingPriceCalculator @Inject constructor()
