/*
 * Function object that opens one fixed screen through ScreenRouter whenever it is called with a
 * Disposable.
 */
package screen.nav

import com.github.terrakok.cicerone.Screen as Direction
import io.reactivex.rxjava3.disposables.Disposable

class ScreenEventHandler(
    private val router: ScreenRouter,
    private val screen: Direction,
) : (Disposable) -> Unit {

    /**
     * The subscription is ignored, and every call forwards the same screen again, so repeated
     * calls stack it repeatedly.
     */
    override fun invoke(subscription: Disposable) {
        router.openScreen(screen)
    }

}
