/*
 * Describes the bank card feature as a CreditCardPresenter built from host dependencies and an
 * optional selected card; create() returns the Factory from CancelSeatsState.factory().
 */
package talletec

import payment.card.BankCardJson
import payment.card2.CreditCardPresenter

internal interface TalleTecFeature {

    val component: CreditCardPresenter

    interface Factory {
        fun create(deps: TalleTecDependencies, selectedBankCard: BankCardJson?): TalleTecFeature
    }

    companion object {
        fun create(): Factory {
            return CancelSeatsState.factory()
        }
    }
}
