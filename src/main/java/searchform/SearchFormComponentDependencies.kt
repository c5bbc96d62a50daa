package searchform

import app.filters.DateUpdater
import app.locale2.Preferences

/**
 * Lists what the search form component needs from outside: preferences, form state and a
 * DateUpdater.
 */
interface SearchFormComponentDependencies {
    fun getPreferences(): Preferences
    fun getFormState(): SearchFormState
    fun getCoerceSearchQueryAtLeastUseCase(): DateUpdater
}
