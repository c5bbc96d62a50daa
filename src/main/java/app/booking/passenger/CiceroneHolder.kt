/*
 * Creates a Cicerone with a Router and exposes its navigator holder and router as static
 * accessors.
 */
package app.booking.passenger

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

object CiceroneHolder {

    /**
     * Each call creates a new instance, so the holder and router must come from the same one to be
     * connected.
     */
    @JvmStatic
    fun createCicerone(): Cicerone<Router> = Cicerone.create()

    @JvmStatic
    fun getNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder =
        cicerone.getNavigatorHolder()

    @JvmStatic
    fun getRouter(cicerone: Cicerone<Router>): Router = cicerone.router
}
