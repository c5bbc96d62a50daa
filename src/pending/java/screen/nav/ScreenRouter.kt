package screen.nav

import navigation.BasePresenter
import navigation.Direction
import navigation.LoadingState
import io.reactivex.rxjava3.functions.Consumer

class ScreenRouter : BasePresenter() {

    /**
     * Navigation is sent as a LoadingState that wraps the target direction.
     */
    fun openScreen(screen: Direction) {
        send(LoadingState(screen))
    }

    /**
     * Lets a plain Kotlin lambda be passed where a Consumer is expected.
     */
    class ConsumerAdapter<T>(
        private val function: (T) -> Unit,
    ) : Consumer<T> {
        override fun accept(t: T) {
            function.invoke(t)
        }
    }
}
