package ru.zenvinex.api_impl.analytics

import app.annotations.a_2
import app.annotations.k_2
import app.annotations.o_2
import app.annotations.y_2
import em.c0_2
import qg.b_2

/**
 * Only this endpoint lists the Connection: Keep-Alive string; the auth calls list cache and
 * content-type strings instead.
 */
internal interface AnalyticsApi {

    @k_2("Connection: Keep-Alive")
    @o_2
    fun sendZenvinexAnalyticsEvent(@y_2 url: String, @a_2 request: c0_2): b_2
}
