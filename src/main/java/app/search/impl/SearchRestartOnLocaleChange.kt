/*
 * Restarts the active search whenever its currency or language stops matching the localization
 * settings. invoke joins the search options stream with the settings stream and returns the
 * subscription, which the caller must keep and dispose.
 */
package app.search.impl

import app.locale.LocalizationSettingSupplier
import localization.LocalizationState
import io.reactivex.rxjava3.kotlin.subscribeBy
import restart.SearchRestarter
import app.filters.SearchController
import app.search.query.SearchOptions
import viewmodel.CreatorFunction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

class SearchRestartOnLocaleChange(
  private val searchSession: SearchController,
  private val searchRestarter: SearchRestarter,
  getLocalizationChangedStateUseCase: LocalizationSettingSupplier
) : CreatorFunction {

  /**
   * Obtained once at construction, so every invoke shares this stream; repeated equal settings are
   * dropped.
   */
  private val settingsChanged: Observable<LocalizationState> = getLocalizationChangedStateUseCase().distinctUntilChanged()

  override operator fun invoke(): Disposable {
    val searchOptions: Observable<SearchOptions> = searchSession.options
    val condition: RestartCondition = RestartCondition()
    // combineLatest emits nothing until both streams have emitted, and distinctUntilChanged then
    // passes only flips. For example, options EUR/en with settings USD gives true and restarts; a
    // later settings change to EUR/en gives false without a restart.
    val bounce: Observable<Boolean> = Observable.combineLatest(
          searchOptions,
          settingsChanged,
          condition
        ).distinctUntilChanged()
    // When no restart is needed, Completable.complete() is returned instead of calling the restarter.
    val restart: Completable = bounce.switchMapCompletable { shouldRestart: Boolean ->
        if (shouldRestart) searchRestarter.restart()
        else Completable.complete()
    }
    return restart.subscribeBy()
  }

  // A restart is needed when the search currency or language no longer matches the current settings.
  class RestartCondition : BiFunction<SearchOptions, LocalizationState, Boolean> {

    override fun apply(options: SearchOptions, settings: LocalizationState): Boolean {
      return options.currency != settings.currency ||
          options.language != settings.locale.code
    }

  }

}
