/*
 * Creates a Cicerone around a new ScreenRouter and exposes that Cicerone's router.
 */
package citizenship.di

import com.github.terrakok.cicerone.Cicerone
import screen.nav.ScreenRouter

object CiceroneModule {

    @JvmStatic
    fun createCicerone(): Cicerone<ScreenRouter> = Cicerone.create(ScreenRouter())

    @JvmStatic
    fun getRouter(cicerone: Cicerone<ScreenRouter>): ScreenRouter = cicerone.router
}
