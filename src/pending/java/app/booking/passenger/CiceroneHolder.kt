package app.booking.passenger

import gd.d_2
import gd.j_2
import gd.p_2

/**
 * Navigator holder and router are both read from the instance passed in.
 */
object CiceroneHolder {

    @JvmStatic
    fun createCicerone(): d_2<p_2> = d_2.a()

    @JvmStatic
    fun getNavigatorHolder(cicerone: d_2<p_2>): j_2 =
        cicerone.a()

    @JvmStatic
    fun getRouter(cicerone: d_2<p_2>): p_2 = cicerone.b()
}
