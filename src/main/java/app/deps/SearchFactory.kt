/*
 * Entry point that turns host dependencies into the search feature provider.
 */
package app.deps

import app.bankcard.di.BankCardComponent

object SearchFactory {

    fun create(deps: SearchDeps): SearchFeatureProvider {
        return BankCardComponent.factory().create(deps)
    }
}
