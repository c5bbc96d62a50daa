package javaannotations

import jj.n_2
import ti.y0_2
import xj.g_2

interface FieldValueResolver {

    fun resolveValue(field: n_2, descriptor: y0_2): g_2<*>?

    object NoValueResolver : FieldValueResolver {
        // Always returns null, so no field gets a resolved value.
        override fun resolveValue(field: n_2, descriptor: y0_2): g_2<*>? = null
    }
}
