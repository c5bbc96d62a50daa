package citizenship.di

import gd.d_2
import screen.nav.ScreenRouter

object CiceroneModule {

    /**
     * JvmStatic lets Java callers reach these without going through INSTANCE.
     */
    @JvmStatic
    fun createCicerone(): d_2<ScreenRouter> = d_2.b.b(ScreenRouter())

    @JvmStatic
    fun getRouter(cicerone: d_2<ScreenRouter>): ScreenRouter = cicerone.b()
}
