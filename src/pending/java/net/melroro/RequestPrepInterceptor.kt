package net.melroro

import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException
import okhttp3.internal.http.RealInterceptorChain

object RequestPrepInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only a RealInterceptorChain chain is accepted; any other chain throws ClassCastException here.
        val realChain = chain as RealInterceptorChain
        val requestPrepared = realChain.g().q(realChain)
        return realChain.f(exchange = requestPrepared).b(realChain.k())
    }
}
