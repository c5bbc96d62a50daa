package app.navigation

import java.io.Serializable

/** The card screens' navigation data: the add-card screen answers the request it was opened for. */
sealed interface CreditCardScreens : Serializable {
    data class BankCard(val requestId: Int) : CreditCardScreens
}
