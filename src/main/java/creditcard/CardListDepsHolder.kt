package creditcard

import account.paymentcard.PaymentCardRouter

/**
 * Dependencies of the saved bank cards list, from the main screen's graph (MainScreenComponent).
 */
interface CardListDepsHolder {

    fun getCardApi(): PaymentCardRouter
}
