package net.melroro

import em.d0_2
import em.w_2
import java.io.IOException
import km.g_2

object RequestPrepInterceptor : w_2 {
    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): d0_2 {
        // Only a g_2 chain is accepted; any other chain throws ClassCastException here.
        val realChain = chain as g_2
        val requestPrepared = realChain.g().q(realChain)
        return realChain.f(exchange = requestPrepared).b(realChain.k())
    }
}
