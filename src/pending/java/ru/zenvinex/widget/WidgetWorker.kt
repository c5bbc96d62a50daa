package ru.zenvinex.widget

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import airline.api.AirlinesRepo
import app.search.pricesubs.BraraRiaInteractor
import app.subscription.BraraRiaItem
import environment.AppEnvironmentRepository
import currency.CurrencyTool
import util.StorageDeps
import util.WidgetComponent
import favourites.FavouritePriceSubscriptionRepo
import io.reactivex.Single
import widget2.WidgetData
import widget2.WidgetState
import render.WidgetRenderer
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.utils.DaggerUtils
import analytics.Analytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WidgetWorker(
  context: Context,
  workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

  /**
   * The component is built on first access, which the init block forces during construction.
   */
  private val component = lazy { createComponent(context) }

  @Inject lateinit var environment: AppEnvironmentRepository

  @Inject lateinit var braraRiaInteractor: BraraRiaInteractor

  @Inject lateinit var pushRegistry: CurrencyTool

  @Inject lateinit var subscriptionCache: AirlinesRepo

  @Inject lateinit var analytics: Analytics

  @Inject lateinit var favouriteBraraRiaRepo: FavouritePriceSubscriptionRepo

  init {
    // Injection runs at construction, so every lateinit field is set before createWork reads it.
    component.value.inject(this)
  }


  private fun loadSubscriptions(source: Single<List<BraraRiaItem>>): Single<WidgetData> = source.flatMap { subscriptions ->
    val favouriteId = favouriteBraraRiaRepo.id

    // Only the subscription whose searchId equals the stored favourite id counts; an empty list or
    // no match yields NO_SUBSCRIPTIONS.
    val favourite = subscriptions.find { it.searchId == favouriteId }

    if (favourite == null) {
      Single.just(createStatus(WidgetState.NO_SUBSCRIPTIONS))
    } else {
      Single.never()
    }
  }

  private fun createStatus(state: WidgetState): WidgetData {
    val agent = environment.agent
    return WidgetData(agent = agent, state = state)
  }

  override fun createWork(): Single<Result> {
    // UPDATING is rendered on subscribe, before loading. Errors are turned into a rendered error
    // state and Result.failure, so the returned Single does not error.
    return loadSubscriptions(braraRiaInteractor.getAllPriceSubscriptions())
        .doOnSubscribe { WidgetRenderer.render(createStatus(WidgetState.UPDATING), applicationContext) }
        .delay(500, TimeUnit.MILLISECONDS)
        .map {
          WidgetRenderer.render(it, applicationContext)
          Result.success()
        }
        .onErrorReturn {
          // EmptyResultException gets its own state; every other error maps to UNKNOWN_ERROR.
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
        is StorageDeps.Provider -> context
        else -> when (context.applicationContext) {
          is StorageDeps.Provider -> context.applicationContext
          else -> throw IllegalStateException("Can not find suitable dagger provider for $context")
        }
      }
      // The cast throws ClassCastException if the component found for the provider is not itself a
      // StorageDeps.Provider.
      val applicationComponent = DaggerUtils.getComponent(application) as StorageDeps.Provider
      return WidgetComponent.create(applicationComponent.provideStorageDeps())
    }
  }
}
