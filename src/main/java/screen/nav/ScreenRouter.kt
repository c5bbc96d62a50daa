/*
 * Cicerone router with a forward-navigation shortcut, result-listener registration, and an adapter
 * from Kotlin lambdas to RxJava Consumer.
 */
package screen.nav

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Screen
import io.reactivex.rxjava3.functions.Consumer

class ScreenRouter : BaseRouter() {

    fun openScreen(screen: Screen) {
        // A single Forward command pushes the screen on top of the current one, keeping earlier
        // screens for back navigation.
        executeCommands(Forward(screen))
    }

    /**
     * Listens for the result that the screen opened under [resultKey] sends back.
     */
    fun requestForm(resultKey: String, onResultListener: ResultListener): ResultListenerHandler =
        setResultListener(resultKey, onResultListener)

    /**
     * Lets a Kotlin function be passed where RxJava expects a Consumer, and accept calls it with
     * each item.
     */
    class ConsumerAdapter<T>(
        private val function: (T) -> Unit,
    ) : Consumer<T> {
        override fun accept(t: T) {
            function.invoke(t)
        }
    }
}
