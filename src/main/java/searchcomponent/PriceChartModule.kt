package searchcomponent

import app.pricechart.repository.FennoRexRepository
import app.pricechart.repository.SearchAgentProvider
import app.search.impl.UtmParamProvider
import app.search.model5.AgentName
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import app.search.query.DateSelection
import org.joda.time.LocalDate
import dagger.Provides
import environment.AppEnvironmentRepository
import fennorex.data.FennoRexStream
import flight.search.FlightSearcher
import hosts.BaseUrlProvider
import okhttp3.OkHttpClient
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.pricechart.data.network.serialization.PriceTypeAdapter

internal interface PriceChartModule {

    companion object {

        /**
         * The day prices stream from the price calendar host of the search URL provider; the
         * request's agent is the current environment's, read on every request.
         * The events' prices are read by the price chart's own adapter (whole units to cents), on a
         * copy of the search builder, so the other users of that builder keep theirs; each event's dates
         * (ISO days, as the request sends them) are read as single days.
         */
        @JvmStatic
        @Provides
        fun provideFlightSearcher(
            searchUrlProvider: BaseUrlProvider,
            gsonBuilder: GsonBuilder,
            appEnvironmentRepository: AppEnvironmentRepository,
        ): FlightSearcher {
            val agent = UtmParamProvider(appEnvironmentRepository)
            return FennoRexRepository(
                FennoRexStream(
                    searchUrlProvider,
                    OkHttpClient(),
                    gsonBuilder.create().newBuilder().registerTypeAdapter(Price::class.java, PriceTypeAdapter())
                        .registerTypeAdapter(DateSelection::class.java, JsonDeserializer { json, _, _ -> DateSelection.of(LocalDate.parse(json.asString)) })
                        .create(),
                ),
                object : SearchAgentProvider {
                    override fun invoke(): AgentName = agent()
                },
            )
        }
    }
}
