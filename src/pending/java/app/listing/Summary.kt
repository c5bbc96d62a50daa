package app.listing

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import whatsnew2.WhatsNewState

interface Summary {
  val header: Completable
  val details: Single<WhatsNewState>
}
