package app.listing

import qg.v_2
import whatsnew2.VersionName
import whatsnew2.WhatsNewContentState

interface Listings {
  val listings: v_2<List<VersionName>>
  val summaries: v_2<List<WhatsNewContentState>>
}
