package app.ui.delegates

import ru.zenvinex.core.main.utils.unsafeCast

private object NoOpDispatcher : (Nothing) -> Unit {
    override fun invoke(it: Nothing) {}
}

private val NO_OP_DISPATCHER: (Nothing) -> Unit = NoOpDispatcher

/**
 * One shared instance serves every A; invoke ignores its argument.
 */
fun <A> noOpDispatcher(): (A) -> Unit = NO_OP_DISPATCHER.unsafeCast()

/**
 * A dispatcher that ignores every action, for delegates whose view holders send none.
 */
class NoOpDispatchers<A> : (A) -> Unit {
    override fun invoke(action: A) {}

    companion object {
        /** The shared dispatcher that ignores every action. */
        fun <A> noOpDispatcher(): (A) -> Unit = NO_OP_DISPATCHER.unsafeCast()
    }
}
