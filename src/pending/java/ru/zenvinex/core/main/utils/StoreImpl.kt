package ru.zenvinex.core.main.utils

import option.filterUnwrapSome
import option.toOption

internal class StoreImpl<T : Any>(initialState: T?, scheduler: qg.u_2) : StateStore<T> {
    private val scheduler: qg.u_2
    private val subject: ph.a_2<T>
    override val state: qg.o_2<T>

    init {
        this.scheduler = scheduler;
        this.subject = if (initialState != null) ph.a_2.M1<T>(initialState) else ph.a_2.L1<T>();
        this.state = this.subject.I0(oh.a_2.a());
    }

    private fun emitValue(block: () -> T) {
        subject.g(block());
    }

    /**
     * Throws when nothing has been pushed yet, e.g. a store created without initialState before
     * any set.
     */
    private fun requireValue(): T {
        if (!subject.O1()) {
            throw IllegalStateException("Store doesn't contain any value to update");
        } else {
            return subject.j0();
        }
    }

    // Applies block to the current value and pushes the result to the subject unless it is empty.
    override fun update(block: (T) -> T?): qg.b_2 {
        // A null from block pushes nothing, leaving the state unchanged.
        return qg.v_2.h { requireValue() }
            .O(this.scheduler)
            .z { block(it).toOption() }
            .filterUnwrapSome()
            .n(subject::g)
            .x();
    }

    override fun set(block: () -> T): qg.b_2 {
        return qg.b_2.x { emitValue(block) }.N(this.scheduler);
    }
}
