/*
 * Declares a Completable header step and a Single yielding one state.
 */
package app.listing

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import whatsnew2.WhatsNewState

internal interface Summary {
  fun getHeader(): Completable
  fun getDetails(): Single<WhatsNewState>
}
