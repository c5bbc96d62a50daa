package routing

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator as ScreenNavigator

/**
 * A flow's navigation: its router, and the holder that the hosting activity attaches its screen
 * navigator to while it is resumed. Commands sent while nothing is attached wait in Cicerone's
 * buffer until the next attach.
 */
class Navigator<T : BaseRouter>(private val router: T) {

    private val cicerone = Cicerone.create(router)
    private val holder = Holder()

    fun navigator(): Holder = holder

    fun currentNavigator(): T = router

    inner class Holder {
        fun attach(navigator: ScreenNavigator) = cicerone.getNavigatorHolder().setNavigator(navigator)

        fun detach() = cicerone.getNavigatorHolder().removeNavigator()
    }
}
