package creditcard

import account.paymentcard.AddCardRouter

/**
 * Dependencies of adding a bank card, from the main screen's graph (MainScreenComponent).
 */
interface AddCardDepsHolder {

    fun getAddCardRouter(): AddCardRouter
}
