package app.banner

import qg.b_2
import qg.o_2

interface DismissableBanner {
    /** Emits whether the banner has been dismissed. */
    fun observeVisible(): o_2<Boolean>
    /**
     * The shown implementation stores the dismissal and pushes true to observers.
     */
    fun dismiss(): b_2
}
