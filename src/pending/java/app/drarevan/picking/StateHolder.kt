package app.drarevan.picking

import app.option.None
import app.option.Option
import app.option.toOption
import ph.a_2
import qg.b_2
import qg.o_2

/**
 * T : Any keeps T non-null, so absence is expressed only through Option.
 */
class StateHolder<T : Any>(
    initialValue: T? = null
) {

    private val subject: a_2<Option<T>> = a_2.M1(initialValue.toOption())
    /**
     * Exposed as o_2 so outside code only reads; changes go through reset and updateItem.
     */
    val observable: o_2<Option<T>> = subject

    fun reset(): b_2 {
        return b_2.x(this::emitEmpty)
    }

    fun updateItem(item: T): b_2 {
        return b_2.x { emitValue(item) }
    }

    private fun emitEmpty() {
        subject.g(None)
    }

    private fun emitValue(value: T) {
        subject.g(value.toOption())
    }
}
