package ru.zenvinex.core.main.utils

public interface StateStore<T : Any> {
    public fun update(block: (T) -> T?): qg.b_2

    public fun set(block: () -> T): qg.b_2

    public val state: qg.o_2<T>

    public companion object {
        // Without initialState the store starts empty and update errors until set emits a value.
        public fun <T : Any> create(initialState: T? = null, scheduler: qg.u_2 = oh.a_2.d()): StateStore<T> {
            return StoreImpl<T>(initialState, scheduler);
        }
    }
}
