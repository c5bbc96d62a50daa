package app.locale2

import qg.o_2

interface DistinctSource<T> : Gender<T> {

    val changes: o_2<T>

    val state: o_2<T>

    object Helper {
        @JvmStatic
        fun <T> distinctChanges(source: DistinctSource<T>): o_2<T> {
            // Built from state alone; changes is not read here.
            val result = source.state.T()
            return result
        }
    }

}
