package app.listing

import qg.b_2
import qg.v_2
import whatsnew2.WhatsNewState

interface Summary {
  val header: b_2
  val details: v_2<WhatsNewState>
}
