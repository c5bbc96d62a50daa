package app.search.impl

import app.locale.LocalizationSettingSupplier
import localization.LocalizationState
import nh.h
import restart.SearchRestarter
import app.filters.SearchController
import searchmodel.SearchOptions
import viewmodel.CreatorFunction

class SearchRestartOnLocaleChange(
  private val searchSession: SearchController,
  private val searchRestarter: SearchRestarter,
  getLocalizationChangedStateUseCase: LocalizationSettingSupplier
) : CreatorFunction {

  /**
   * Obtained once per instance, so every invoke uses the same localization stream.
   */
  private val settingsChanged: qg.o_2<LocalizationState> = getLocalizationChangedStateUseCase().T()

  override operator fun invoke(): tg.c_2 {
    val searchOptions: qg.o_2<SearchOptions> = searchSession.options
    val condition: RestartCondition = RestartCondition()
    val bounce: qg.o_2<Boolean> = qg.o_2.t(
          searchOptions,
          settingsChanged,
          condition
        ).T()
    // When no restart is needed, qg.b_2.j() is returned instead of calling the restarter.
    val restart: qg.b_2 = bounce.n1 { shouldRestart: Boolean ->
        if (shouldRestart) searchRestarter.restart()
        else qg.b_2.j()
    }
    return restart.h()
  }

  // A restart is needed when the search currency or language no longer matches the current settings.
  class RestartCondition : ug.b_2<SearchOptions, LocalizationState, Boolean> {

    /**
     * For example, an unchanged currency but a language that differs from the locale code gives
     * true. options.language is compared against settings.locale.code, so both must use the same
     * code format.
     */
    override fun apply(options: SearchOptions, settings: LocalizationState): Boolean {
      return options.currency != settings.currency ||
          options.language != settings.locale.code
    }

  }

}
