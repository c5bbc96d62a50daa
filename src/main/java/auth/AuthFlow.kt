package auth

import app.navigation3.OrderNavigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.ResultListenerHandler
import observer.FragmentLifecycleObserver
import step1.Step1Router

/**
 * The first step graph's lifecycle (container.Component hands it out): the step's screen joins it
 * with its [FragmentLifecycleObserver] while resumed, and [clear] drops it once its views go. While
 * an observer is in, the step's own sheets open on its navigator and the step router's requests ([Step1Router.openBaggage],
 * [Step1Router.onSegmentChanged]) reach it; with none in, they are dropped.
 */
class AuthFlow(private val router: OrderNavigator, private val sheets: NavigatorHolder) {

    private var observer: FragmentLifecycleObserver? = null
    private val handlers = mutableMapOf<String, ResultListenerHandler>()

    fun addObserver(observer: FragmentLifecycleObserver) {
        this.observer = observer
        sheets.setNavigator(observer.navigator)
        REQUESTS.forEach(::listen)
    }

    fun clear() {
        observer = null
        sheets.removeNavigator()
        handlers.values.forEach { it.dispose() }
        handlers.clear()
    }

    /** A router result is delivered once, so the key is listened to again after each one. */
    private fun listen(key: String) {
        handlers[key] = router.setResultListener(key) { data ->
            observer?.let {
                listen(key)
                it.onRequest(key, data)
            }
        }
    }

    private companion object {
        val REQUESTS = listOf(Step1Router.OPEN_BAGGAGE, Step1Router.SEGMENT_CHANGED)
    }
}
