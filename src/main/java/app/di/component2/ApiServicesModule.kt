/*
 * Builds Retrofit service interfaces against the base URL supplied by a BaseUrlProvider. Both
 * companion functions read the URL on each call and go through the same RetrofitFactory. The
 * refund service differs only in getting an OkHttp configuration block that raises its read and
 * connect timeouts.
 */
package app.di.component2

import app.bind.HelpcenterApi
import app.bind.RefundApi
import hosts.BaseUrlProvider
import network.RetrofitFactory
import java.util.concurrent.TimeUnit

interface ApiServicesModule {
    companion object {
        fun createApi(
            retrofit: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider
        ): HelpcenterApi {
            return retrofit
                .createRetrofit(baseUrlProvider.provideBaseUrl())
                .create(HelpcenterApi::class.java)
        }

        fun createApiWithTimeouts(
            retrofitBuilder: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider
        ): RefundApi {
            val retrofitFactory = retrofitBuilder.createRetrofit(
                baseUrl = baseUrlProvider.provideBaseUrl(),
                okHttpConfig = {
                    // five-minute timeouts on the client builder
                    readTimeout(5, TimeUnit.MINUTES)
                    connectTimeout(5, TimeUnit.MINUTES)
                }
            )

            return retrofitFactory.create(RefundApi::class.java)
        }
    }
}
