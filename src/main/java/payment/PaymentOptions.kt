package payment

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.paymentOptions();
 * no code in the app reads a member of it.
 */
class PaymentOptions @Inject constructor()
