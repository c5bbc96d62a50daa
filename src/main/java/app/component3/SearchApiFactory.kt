/*
 * Builds a SearchApi service through the RetrofitFactory, wrapping the base URL string in BaseUrl
 * and adjusting the Gson builder before the interface is created. The Gson setup uses a date
 * format with no time zone and registers serializers for CabinClass and DateTime.
 */
package app.component3

import baseurl.BaseUrl
import network.RetrofitFactory
import ru.zenvinex.core.main.model.CabinClass
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import ru.zenvinex.search.internal.data.network.CabinClassSerializer
import ru.zenvinex.search.internal.data.network.DateTimeSerializer
import search.api.SearchApi

object SearchApiFactory {
    @JvmStatic
    fun createSearchApi(baseUrl: String, retrofit: RetrofitFactory): SearchApi = retrofit.createRetrofit(BaseUrl(baseUrl)) {
        // The lambda receiver is the GsonBuilder that Retrofit's converter will use, so
        // configureGson must run inside it and not after creation.
        configureGson(this)
    }.create(SearchApi::class.java)

    private fun configureGson(builder: GsonBuilder) {
        builder.run {
            // The pattern covers java.util.Date only; DateTime values go through the adapter
            // registered below.
            setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            registerTypeAdapter(CabinClass::class.java, CabinClassSerializer)
            registerTypeAdapter(DateTime::class.java, DateTimeSerializer)
        }
    }
}
