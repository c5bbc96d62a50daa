/*
 * Static provider that returns the BraraRiaPresenter2 produced by the supplied ContentSupplier's
 * get.
 */
package app.component8

import app.inject.ContentSupplier
import app.search.subscription.BraraRiaPresenter2

object ComponentProviders {

  @JvmStatic
  fun provide(
    factory: ContentSupplier,
  ): BraraRiaPresenter2 {
    return factory.get()
  }
}
