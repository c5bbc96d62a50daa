/*
 * Builds a Cicerone around an AuthRouter and reads its navigator holder and router out of it.
 */
package app.di14

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import routing.AuthRouter

object CiceroneProvider {
    @JvmStatic
    fun createCicerone(): Cicerone<Router> {
        // Every call makes a new Cicerone; take the router and holder from one instance so
        // commands reach the attached navigator.
        val cicerone = Cicerone.create<Router>(AuthRouter())
        return cicerone
    }

    @JvmStatic
    fun provideRouter(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }

}
