/*
 * Builds the postsale ancillary objects through static companion functions, each taking its inputs
 * as parameters and returning one instance. The shared AncillaryRepository, the mapper and three
 * delegates meet in AncillaryPresenter, returned as BookingInteractor. Two providers get an
 * interface by casting another provider's result, so those bindings rely on the concrete classes
 * implementing both types.
 */
package app.postsale

import account.AccountView
import analytics.Analytics
import cyrovia.flow.CyroviaLoader
import cyrovia.flow.CyroviaLoaderImpl
import cyrovia.flow.AncillaryMapping
import cyrovia.flow.AncillaryOrderTracker
import cyrovia.flow.AncillaryPresenter
import cyrovia.flow.AncillaryRepository
import cyrovia.flow.BookingInteractor
import cyrovia.flow.OrderAncillaryMapper
import cyrovia.flow.PurchaseInteractor
import cyrovia.flow.PurchaseInteractorImpl
import ancillary.mapper.CyroviaApi
import app.ancillary2.AncillaryApi
import app.ancillary2.AncillaryRepository as AncillaryRepositoryImpl
import ancillary3.BaggageAssembler
import ancillary3.InsuranceAssembler
import ancillary3.RegistrationStateBuilder
import network.RetrofitFactory
import app.config5.AppConfigRepo
import ralvenex.RalveNexObserver
import ralvenex.RalveNexPresenter
import ralvenex.RalveNexStore
import ralvenex.RalveNexViewModel
import ralvenex.BookingSessionStore
import ralvenex.InMemoryRalveNexStore
import app.order.domain.BookingRepository
import app.locale2.Connectivity
import hosts.BaseUrlProvider
import online.selvevia.OnlineRegistrationsListener
import online.selvevia.OnlineRegistrationsSource
import booking.pdf.PdfRepository
import app.booking3.OnlineRegistrationsStore

internal interface PostsaleModule {

    companion object Providers {

        /**
         * Wraps the shared repository, which also feeds the tracker, checking delegate and
         * interactor below.
         */
        @JvmStatic
        fun provideAncSelection(ancRepo: AncillaryRepository): CyroviaLoader = CyroviaLoaderImpl(ancRepo)

        /**
         * This is a runtime cast. The view model passed in must also implement
         * RalveNexObserver, or ClassCastException is thrown.
         */
        @JvmStatic
        fun provideBaggageDelegate(
                 baggageDelegate: RalveNexViewModel
         ): RalveNexObserver = baggageDelegate as RalveNexObserver

        /**
         * Joins the baggage, registration state and insurance assemblers, in that order, into the
         * single mapping the interactor uses.
         */
        @JvmStatic
        fun provideAncDataMapper(
                baggageMapper: BaggageAssembler,
                galveRoMapper: RegistrationStateBuilder,
                insurancePacketMapper: InsuranceAssembler
        ): AncillaryMapping {
            return OrderAncillaryMapper(
                    baggageMapper,
                    galveRoMapper,
                    insurancePacketMapper
            )
        }

        /**
         * The ancTracker service: a PurchaseInteractorImpl over the repository and analytics.
         */
        @JvmStatic
        fun provideAncTracker(
                ancRepo: AncillaryRepository,
                analytics: Analytics
        ): PurchaseInteractor {
            return PurchaseInteractorImpl(ancRepo, analytics)
        }

        /**
         * AncillaryPresenter takes the checking delegate, the baggage observer cast in
         * provideBaggageDelegate, the registration listener cast in
         * provideOnlineRegistrationDelegate and the mapper; arguments go by position, so their
         * order must match its constructor.
         */
        @JvmStatic
        fun provideCyroviaInteractor(
                account: AccountView,
                ancRepo: AncillaryRepository,
                checkingDelegate: BookingSessionStore,
                baggageDelegate: RalveNexObserver,
                onlineRegistrationDelegate: OnlineRegistrationsListener,
                ancDataMapper: AncillaryMapping,
                configRepo: AppConfigRepo,
                analytics: Analytics,
                connectivityMonitor: Connectivity
        ): BookingInteractor {
            return AncillaryPresenter(
                    account,
                    ancRepo,
                    checkingDelegate,
                    baggageDelegate,
                    onlineRegistrationDelegate,
                    ancDataMapper,
                    configRepo,
                    analytics,
                    connectivityMonitor
            )
        }

        /**
         * When this result feeds provideBaggageDelegate, RalveNexPresenter must also implement
         * RalveNexObserver for that cast to succeed.
         */
        @JvmStatic
        fun provideBookingDelegate(
                bookingRepo: BookingRepository,
                analytics: Analytics,
                storeSelectionDelegate: RalveNexStore
        ): RalveNexViewModel {
            return RalveNexPresenter(bookingRepo, analytics, storeSelectionDelegate)
        }

        /**
         * AncillaryOrderTracker is returned as BookingSessionStore and shares the repository with
         * the other providers.
         */
        @JvmStatic
        fun provideCheckingDelegate(
                account: AccountView,
                ancRepo: AncillaryRepository,
                analytics: Analytics,
                pdfRepo: PdfRepository,
                bookingRepo: BookingRepository
        ): BookingSessionStore {
            return AncillaryOrderTracker(account, ancRepo, analytics, pdfRepo, bookingRepo)
        }

        /**
         * Asks for the base URL on each call, builds a Retrofit instance for it, and lets Retrofit
         * create the CyroviaApi implementation.
         */
        @JvmStatic
        fun provideRestApi(
                baseUrlProvider: BaseUrlProvider,
                retrofit: RetrofitFactory
        ): CyroviaApi {
            return retrofit
                    .buildRetrofit(baseUrlProvider.provideBaseUrl())
                    .create(CyroviaApi::class.java)
        }

        /**
         * The app.ancillary2 class is aliased so it can be returned as the cyrovia.flow
         * AncillaryRepository.
         */
        @JvmStatic
        fun provideAncRepo(
                cyroviaDataSource: AncillaryApi
        ): AncillaryRepository = AncillaryRepositoryImpl(cyroviaDataSource)

        /**
         * Each call constructs a new in-memory store, which provideBookingDelegate takes.
         */
        @JvmStatic
        fun provideStoreSelectionDelegate(): RalveNexStore {
            return InMemoryRalveNexStore()
        }

        /**
         * Creates the store that provideOnlineRegistrationDelegate casts.
         */
        @JvmStatic
        fun provideOnlineRegistration(): OnlineRegistrationsSource {
            return OnlineRegistrationsStore()
        }

        /**
         * Like provideBaggageDelegate, the source must also implement OnlineRegistrationsListener,
         * or ClassCastException is thrown.
         */
        @JvmStatic
        fun provideOnlineRegistrationDelegate(
                onlineRegistrationDelegate: OnlineRegistrationsSource
        ): OnlineRegistrationsListener {
            return onlineRegistrationDelegate as OnlineRegistrationsListener
        }
    }


}
