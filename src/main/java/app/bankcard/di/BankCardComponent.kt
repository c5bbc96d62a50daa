/*
 * Exposes a factory, taken from DaggerBankCardComponent, whose create turns SearchDeps into a
 * SearchFeatureProvider.
 */
package app.bankcard.di

import app.deps.SearchDeps
import app.deps.SearchFeatureProvider

interface BankCardComponent : SearchFeatureProvider {

    interface Factory {
        fun create(deps: SearchDeps): SearchFeatureProvider
    }

    companion object {
        fun factory(): Factory = DaggerBankCardComponent.factory()
    }
}
