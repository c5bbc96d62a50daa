/*
 * Makes the support-request feature: provide() returns a Creator whose create() builds a
 * FeatureComponent for the given dependencies. The component's store builds the help-center API
 * and repository from those dependencies on first use and files one ticket per call. Its effects
 * and router override nothing.
 */
package app.network3

import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import app.support.data.TicketRequestRepository
import app.tabs.di.Feature
import app.tabs.di.FeatureDependencies
import feature.FeatureEffects
import feature.FeatureRouter
import feature.FeatureStore
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.BookingToken
import support.ticket.TicketRequestFactory
import ticketform.TicketForm
import velvezo.CreateTicketRepository
import velvezo.VelveZoApi

/**
 * The creator behind ComponentFactory.DEFAULT: the support-request feature's component, whose store
 * files an order's forms as help-center requests on the host of the feature's dependencies.
 */
internal object FeatureCreatorProvider {

    /**
     * Each provide() call gives a new Creator, and each create() a new component with its own
     * store.
     */
    fun provide(): ComponentFactory.Creator = object : ComponentFactory.Creator {
        override fun create(deps: FeatureDependencies): Feature = FeatureComponent(deps)
    }

    private class FeatureComponent(deps: FeatureDependencies) : ComponentFactory {
        override val store: FeatureStore = TicketStore(deps)
        override val effects: FeatureEffects = object : FeatureEffects {}
        override val router: FeatureRouter = object : FeatureRouter {}
    }

    private class TicketStore(private val deps: FeatureDependencies) : FeatureStore {

        /**
         * Built on the first createTicket and then reused by this store, so the base URL is read
         * at that moment.
         */
        private val repository by lazy {
            val api = deps.retrofit.create(deps.baseUrlProvider.provideBaseUrl()).create(VelveZoApi::class.java)
            TicketRequestRepository(CreateTicketRepository(api, deps.baseUrlProvider), TicketRequestFactory())
        }

        /**
         * A null order token, language or country becomes an empty string instead of failing.
         */
        override fun createTicket(order: BookingGetResponse, form: TicketForm): Completable =
            repository.createOrder(
                deps.accountDataHolder.getAuthToken(),
                Triple(
                    BookingToken(order.token.orEmpty()),
                    LanguageCode(order.languageCode.orEmpty()),
                    CountryCode(order.countryCode.orEmpty()),
                ),
                form,
            )
    }
}
