/*
 * Declares the services a feature needs, handed over as one object. A parent component implements
 * DepsProvider to supply them through featureDependencies, and Feature.Factory.create takes the
 * whole set to build the feature.
 */
package app.deps2

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.ResultSupplier
import app.config5.AppConfigRepo
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import booking.core.ProductCategoryRepository
import booking.source.BookingDataSource
import currency.CurrencyTool
import util.ParentComponent
import booking.core.CartRepository
import pricing.PaymentSummaryUseCase
import webview.StandAloneWebViewLauncher

public interface Deps {

  /**
   * A parent component implements this so that the feature can ask it for its Deps.
   */
  public interface DepsProvider : ParentComponent {

    public fun featureDependencies(): Deps
  }

  public val analyticsTracker: EventBus
  public val bookingRepository: BaggageHolder
  public val passengerRepository: InsuranceHolder
  public val linkResolver: ExceptionLogger
  public val pushService: AppConfigRepo
  public val bookingCartRepository: CartRepository
  public val localizationRepository: ExtraServicesHolder
  public val ticketRepository: OrderNavigator
  public val networkClient: PaymentSummaryUseCase
  public val networkStatus: ProductCategoryRepository
  /**
   * Has the same type as bookingCartRepository, so implementers decide whether both return one
   * instance.
   */
  public val cartRepository: CartRepository
  public val featureFlags: ResultSupplier
  public val analytics: BookingDataSource
  public val sessionProvider: CurrencyTool
  public val webViewLauncher: StandAloneWebViewLauncher
}
