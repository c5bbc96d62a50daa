/*
 * A background worker that refreshes a widget with the user's favourite price subscription.
 * Construction builds a WidgetComponent and injects the fields, so they are set before createWork
 * runs. createWork renders an updating state, loads all subscriptions and picks the one matching
 * the favourite id. It then renders either that subscription's route and dates or a status. Errors
 * become an error state, are logged and mark the work as failed.
 */
package ru.zenvinex.widget

import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import airline.api.AirlinesRepo
import app.search.pricesubs.BraraRiaInteractor
import app.subscription.BraraRiaItem
import environment.AppEnvironmentRepository
import currency.CurrencyTool
import storage.StorageDeps
import util.WidgetComponent
import subscriptions.api.FavouriteSearch as FavouritePriceSubscriptionRepo
import io.reactivex.rxjava3.core.Single
import widget2.WidgetData
import widget2.WidgetState
import render.WidgetRenderer
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.utils.DaggerUtils
import analytics.Analytics
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WidgetWorker(
  context: Context,
  workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

  /**
   * The lazy value is read at once in init, so the component is still built during construction.
   * createComponent throws if no dependency provider is found.
   */
  private val component = lazy { createComponent(context) }

  @Inject lateinit var environment: AppEnvironmentRepository

  @Inject lateinit var braraRiaInteractor: BraraRiaInteractor

  @Inject lateinit var pushRegistry: CurrencyTool

  @Inject lateinit var subscriptionCache: AirlinesRepo

  @Inject lateinit var analytics: Analytics

  @Inject lateinit var favouriteBraraRiaRepo: FavouritePriceSubscriptionRepo

  init {
    component.value.inject(this)
  }


  private fun loadSubscriptions(source: Single<List<BraraRiaItem>>): Single<WidgetData> = source.flatMap { subscriptions ->
    val favouriteId = favouriteBraraRiaRepo.id

    // find takes the first subscription whose searchId equals the stored favourite id; no match
    // yields the NO_SUBSCRIPTIONS state.
    val favourite = subscriptions.find { it.searchId == favouriteId }

    if (favourite == null) {
      Single.just(createStatus(WidgetState.NO_SUBSCRIPTIONS))
    } else {
      Single.just(createFavourite(favourite))
    }
  }

  // The favourite's route and dates, e.g. "MOW — LED" and "12 Mar — 20 Mar".
  private fun createFavourite(favourite: BraraRiaItem): WidgetData {
    // Dates are formatted in the device's default locale. A null dateBack is dropped, so a one-way
    // subscription shows a single date without the dash.
    val format = SimpleDateFormat("d MMM", Locale.getDefault())
    return createStatus(WidgetState.HAS_DATA).copy(
      direction = "${favourite.departureCityCode} — ${favourite.arrivalCityCode}",
      date = listOfNotNull(favourite.dateTo, favourite.dateBack).joinToString(" — ") { format.format(it) },
      searchId = favourite.searchId,
    )
  }

  private fun createStatus(state: WidgetState): WidgetData {
    val agent = environment.getAgent()
    return WidgetData(agent = agent, state = state)
  }

  override fun createWork(): Single<Result> {
    // doOnSubscribe shows the updating state as soon as the chain starts, and the loaded result is
    // held back 500 ms before the final render. Because onErrorReturn sits after map, a failure
    // while rendering also ends up in the error branch.
    return loadSubscriptions(braraRiaInteractor.getAllPriceSubscriptions())
        .doOnSubscribe { WidgetRenderer.render(createStatus(WidgetState.UPDATING), applicationContext) }
        .delay(500, TimeUnit.MILLISECONDS)
        .map {
          WidgetRenderer.render(it, applicationContext)
          Result.success()
        }
        .onErrorReturn {
          // Only EmptyResultException gets its own state; every other error is shown as
          // UNKNOWN_ERROR.
          val state = if (it is ApiException.EmptyResultException) WidgetState.EMPTY_RESULT else WidgetState.UNKNOWN_ERROR
          WidgetRenderer.render(createStatus(state), applicationContext)
          analytics.logError(it)
          Result.failure()
        }
  }

  companion object {
    // The dependency provider is either the given context or its application context.
    private fun createComponent(context: Context): WidgetComponent {
      val application = when (context) {
        is StorageDeps.DependenciesProvider -> context
        else -> when (context.applicationContext) {
          is StorageDeps.DependenciesProvider -> context.applicationContext
          else -> throw IllegalStateException("Can not find suitable dagger provider for $context")
        }
      }
      // The cast throws ClassCastException if the component is not a DependenciesProvider.
      val applicationComponent = DaggerUtils.getComponent(application) as StorageDeps.DependenciesProvider
      return WidgetComponent.create(applicationComponent.getSettings())
    }
  }
}
