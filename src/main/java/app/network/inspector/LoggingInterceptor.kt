/*
 * An OkHttp interceptor that passes each request unchanged to the rest of the chain and returns
 * that response. Its nested Builder takes a Context, and every setter returns the same builder so
 * calls chain into build().
 */
package app.network.inspector

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor private constructor(
    builder: Builder
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class Builder constructor(private val context: Context) {

        fun setCollector(collector: RetentionConfig): Builder {
            return this
        }

        fun setEnabled(enable: Boolean): Builder {
            return this
        }

        fun setNotificationsEnabled(enable: Boolean): Builder {
            return this
        }

        fun build(): LoggingInterceptor {
            return LoggingInterceptor(this)
        }

    }
}
