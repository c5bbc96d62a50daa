/*
 * Exposes the feature object that SearchFactory builds, typed as BalanceUseCase.
 */
package app.deps

import balance.BalanceUseCase

interface SearchFeatureProvider {

    fun provideFeature(): BalanceUseCase
}
