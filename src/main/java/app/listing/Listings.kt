/*
 * Declares RxJava Singles yielding lists of version names and of content states.
 */
package app.listing

import io.reactivex.rxjava3.core.Single
import whatsnew2.VersionName
import whatsnew2.WhatsNewContentState

internal interface Listings {
  fun getListings(): Single<List<VersionName>>
  fun getSummaries(): Single<List<WhatsNewContentState>>
}
