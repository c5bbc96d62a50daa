/*
 * Single-method supplier interface that returns a BraraRiaPresenter2 from get.
 */
package app.inject

import app.search.subscription.BraraRiaPresenter2

interface ContentSupplier {
  fun get(): BraraRiaPresenter2
}
