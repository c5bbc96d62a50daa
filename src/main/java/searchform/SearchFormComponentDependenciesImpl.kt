package searchform

import app.filters.DateUpdater
import app.locale2.Preferences
import usecase.GetSearchFormUseCase

/**
 * Supplies the search form component's dependencies by returning the injected Preferences and
 * DateUpdater unchanged and by building its own form state from GetSearchFormUseCase.
 */
class SearchFormComponentDependenciesImpl(
    private val getSearchFormUseCase: GetSearchFormUseCase,
    private val preferences: Preferences,
    private val coerceSearchQueryAtLeastUseCase: DateUpdater,
)  : SearchFormComponentDependencies {
    override fun getPreferences(): Preferences {
        return preferences
    }
    /**
     * Created once per instance, so every getFormState call returns the same SearchFormStateImpl.
     */
    private val formState = SearchFormStateImpl(getSearchFormUseCase)

    override fun getFormState(): SearchFormState {
        return formState
    }

    override fun getCoerceSearchQueryAtLeastUseCase(): DateUpdater {
        return coerceSearchQueryAtLeastUseCase
    }

}
