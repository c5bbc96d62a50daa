/*
 * Binds domain interfaces to concrete classes, most by direct construction from injected
 * collaborators. Several providers feed one another: SearchCountryChecker, bound as
 * CountryDistinguisher, goes into both DestinationResolver and LinkFactory; OrderInsuranceMapper,
 * bound as InsuranceMapper, goes into both PaymentDetailsProvider and PdfTypeTool;
 * SearchHistoryDatabase goes into the VallaTec binding. The notification provider links several
 * handlers with setNext before returning the first of them as a ChainHandler.
 */
package app.di

import android.content.Context
import analytics.Analytics
import app.booking4.SearchIdParser2
import app.booking4.TlsErrorHandler
import app.chain.ChainHandler
import baseurl.BaseUrlConfig
import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.currency.CurrencyToolImpl
import app.currency.GetCurrencySignByCodeUseCase
import app.currency.IsNeedCentUseCase
import environment.AppEnvironmentRepository
import app.hotel.link.CountryDistinguisher
import app.hotel.link.DestinationResolver
import app.hotel.link.HotelAggregatorLinkProvider
import app.hotel.link.LinkFactory
import app.hotel.link.SearchCountryChecker
import app.hotel.link.SearchDestinationResolver
import app.locale.LocaleSettingSupplier
import app.locale2.ErrorReporter
import app.mainflow.InsuranceMapper
import app.mainflow.PaymentDetailsProvider
import pdf.viewer.PdfPresenter
import pdf.viewer.PdfViewer
import app.filters.SearchSessionRepository
import payment.kb.KbPaymentDataProcessor
import app.search3.SearchQueryUpdater
import app.search.form2.SearchFormStore
import app.searchhistory.HotelsSearchHistoryRepository
import app.support.intercom.IntercomPushHandler
import account.AccountView
import account.json.ReferralLinkBuilder
import booking.pdf.PdfFileFactory
import booking.pdf.PdfTypeTool
import com.google.gson.Gson
import dagger.Provides
import vallatec.VallaTec
import order.summary.OrderInsuranceMapper
import order.summary.OrderSummaryBuilder
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase
import ru.zenvinex.galvenor.tools.GalvenorNotificationHelperChain
import suggest.GeoSuggests
import suggestion.CityFetcher
import suggests.SuggestsDependencies

object DomainModule {

    @JvmStatic
    @Provides
    fun provideAnalyticsTracker(analytics: Analytics): PdfViewer {
        return PdfPresenter(analytics)
    }


    @JvmStatic
    @Provides
    fun provideDefaultSearchHelper(): ErrorReporter {
        return TlsErrorHandler()
    }

    @JvmStatic
    @Provides
    fun provideLocalizedPriceFormatter(
        getLocalizationStateUseCase: LocaleSettingSupplier,
        isNeedCentUseCase: IsNeedCentUseCase,
        getCurrencySignByCodeUseCase: GetCurrencySignByCodeUseCase
    ): CurrencyTool {
        return CurrencyToolImpl(
            getLocalizationStateUseCase, isNeedCentUseCase, getCurrencySignByCodeUseCase
        )
    }

    @JvmStatic
    @Provides
    fun provideSearchFormRules(
        searchFormStore: SearchFormStore,
        russiaOrBelarusCountryDistinguisher: CountryDistinguisher
    ): DestinationResolver {
        return SearchDestinationResolver(
            searchFormStore,
            russiaOrBelarusCountryDistinguisher
        )
    }


    @JvmStatic
    @Provides
    fun provideSearchFormPresenter(
        account: AccountView,
        getCityByCode: CityFetcher,
        searchFormStore: SearchFormStore,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        russiaOrBelarusCountryDistinguisher: CountryDistinguisher,
        environment: AppEnvironmentRepository
    ): LinkFactory {
        // The first four arguments are positional, so their order must follow the
        // HotelAggregatorLinkProvider constructor; account and environment are passed by name, so
        // their place in the list is free.
        return HotelAggregatorLinkProvider(
            getCityByCode,
            searchFormStore,
            russiaOrBelarusCountryDistinguisher,
            getLocalizationStateUseCase,
            account = account,
            environment = environment
        )
    }

    @JvmStatic
    @Provides
    fun provideSearchHistoryRepository(
        geoSuggests: GeoSuggests,
        searchHistoryDatabase: SearchHistoryDatabase,
        getLocalizationStateUseCase: LocaleSettingSupplier
    ): VallaTec {
        return HotelsSearchHistoryRepository(
            geoSuggests,
            searchHistoryDatabase,
            getLocalizationStateUseCase
        )
    }

    @JvmStatic
    @Provides
    fun provideInsuranceAdditionalMapper(): InsuranceMapper {
        return OrderInsuranceMapper()
    }

    @JvmStatic
    @Provides
    fun provideNotificationHelper(
        context: Context,
        account: AccountView,
        configRepo: AppConfigRepo,
        gson: Gson
    ): ChainHandler {
        // Builds the handler chain tail-first: the Galvenor handler is linked to
        // KbPaymentDataProcessor, then the Intercom handler is linked to the Galvenor handler. The
        // Intercom handler is returned as the head, so the order is IntercomPushHandler, then
        // GalvenorNotificationHelperChain, then KbPaymentDataProcessor.
        val intercomPushHandler: IntercomPushHandler = IntercomPushHandler(context, account)
        // Declared as ChainHandler, so setNext is called through that interface; its Gson comes
        // from NetworkModule.provideGson.
        val galvenorNotificationHelperChain: ChainHandler =
            GalvenorNotificationHelperChain(gson)
        // KbPaymentDataProcessor gets the AppConfigRepo built in DataModule by
        // createConfigRepository.
        galvenorNotificationHelperChain.setNext(KbPaymentDataProcessor(configRepo))
        intercomPushHandler.setNext(galvenorNotificationHelperChain)
        return intercomPushHandler
    }

    @JvmStatic
    @Provides
    fun provideInsuranceRepository(
        account: AccountView,
        insuranceAdditionalMapper: InsuranceMapper,
        appConfigurationRepo: AppConfigRepo
    ): PaymentDetailsProvider {
        // Argument order differs from this method's parameter order: mapper first, then config,
        // then account.
        return OrderSummaryBuilder(
            insuranceAdditionalMapper, appConfigurationRepo, account
        )
    }

    @JvmStatic
    @Provides
    fun provideInsurancePdfProvider(
        pdfFactory: PdfFileFactory, insuranceAdditional: InsuranceMapper
    ): PdfTypeTool {
        // The mapper comes first and the factory second, the reverse of this method's parameters.
        return PdfTypeTool(insuranceAdditional, pdfFactory)
    }

    @JvmStatic
    @Provides
    fun provideCityRepository(getCityByCode: CityFetcher, localStorage: SuggestsDependencies): CountryDistinguisher {
        // Only the port repository is taken from SuggestsDependencies; nothing else from that
        // object is passed on.
        return SearchCountryChecker(getCityByCode, localStorage.getPortRepository())
    }

    @JvmStatic
    @Provides
    fun provideSearchHistoryDatabase(context: Context): SearchHistoryDatabase {
        return SearchHistoryDatabase.getDatabase(context)
    }

    @JvmStatic
    @Provides
    fun provideSearchFormPrefiller(
        fillSearchForm: SearchQueryUpdater, analytics: Analytics, appConfigurationRepo: AppConfigRepo
    ): SearchSessionRepository {
        return SearchIdParser2(fillSearchForm, analytics, appConfigurationRepo)
    }

    @JvmStatic
    @Provides
    fun provideBaseUrlInterceptor(baseUrlConfig: BaseUrlConfig): ReferralLinkBuilder {
        // Calls getProvider().getBaseUrl() once, when this provider runs, and passes the result
        // on, so the builder holds the base URL current at that moment.
        return ReferralLinkBuilder(baseUrlConfig.getProvider().getBaseUrl())
    }
}
