package app.listing

import io.reactivex.rxjava3.core.Single
import whatsnew2.VersionName
import whatsnew2.WhatsNewContentState

interface Listings {
  val listings: Single<List<VersionName>>
  val summaries: Single<List<WhatsNewContentState>>
}
