/*
 * Turns the Android Context and shared app objects into the concrete implementations behind
 * several core interfaces, one factory per interface. The AdvertisingIdSource that
 * createDataSource returns is the type createAppEnvironment takes. createAppEnvironment then
 * combines that source with version and build data from ApplicationInfo2 and with device fields
 * into one ClientInfo.
 */
package app.di

import android.content.Context
import android.os.Build
import airline.api.AirlinesRepo
import airline.suggests.AirlineRepositoryImpl
import app.main.ApplicationInfo2
import countries.LocalCountryRepository
import countries.LocalCountryRepositoryImpl
import app.device.AdvertisingIdSource
import app.device.ClientInfo
import app.device.GoogleAdvertisingIdSource
import entityresolver.EntityResolver
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.logging.AppLogger as Logger
import notification.push.PushTokenSource
import payment.PaymentMethodLabels
import pushtoken.FirebaseTokenProvider
import resources.ResourceProvider
import app.roaming.RoamingOrdersRefresher
import com.kupi.R
import suggests.SuggestsDependencies

internal object CoreProviders {

    /**
     * Its result is what createAppEnvironment later receives as advertisingIdDataSource.
     */
    @JvmStatic
    fun createDataSource(context: Context): AdvertisingIdSource {
        return GoogleAdvertisingIdSource(context)
    }

    /**
     * The three dependencies go to AirlineRepositoryImpl by position, so their order must follow
     * its constructor.
     */
    @JvmStatic
    fun createLocalizationManager(
        localStorage: SuggestsDependencies,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        resourceProvider: ResourceProvider,
    ): AirlinesRepo {
        return AirlineRepositoryImpl(localStorage, getLocalizationStateUseCase, resourceProvider)
    }

    /**
     * Version fields and the internal-build flag come from the one ApplicationInfo2, and
     * isBuildInternal is derived from its build type rather than passed in.
     */
    @JvmStatic
    fun createAppEnvironment(
        context: Context,
        log: Logger,
        dataSource: AdvertisingIdSource,
        applicationInfo: ApplicationInfo2,
    ): AppEnvironmentRepository {
        // All values are captured once, when this object is built. The Build fields are fixed per
        // device, and fcmSenderId comes from a string resource resolved for this context's
        // configuration at that moment.
        return ClientInfo(
            context = context,
            log = log,
            advertisingIdDataSource = dataSource,
            applicationId = applicationInfo.applicationId,
            versionCode = applicationInfo.versionCode,
            versionName = applicationInfo.versionName,
            osVersion = Build.VERSION.RELEASE,
            deviceVendor = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            fcmSenderId = context.getString(R.string.gcm_defaultSenderId),
            isBuildInternal = applicationInfo.buildType.isInternal,
            flavor = applicationInfo.flavorName,
            brand = applicationInfo.appBrand,
        )
    }

    /**
     * RepositoryModule's provideCountriesCitizenship takes this LocalCountryRepository type
     * together with a CountrySearchRepository.
     */
    @JvmStatic
    fun createStorageRepository(localStorage: SuggestsDependencies): LocalCountryRepository {
        return LocalCountryRepositoryImpl(localStorage)
    }

    /**
     * The Firebase-backed provider is returned behind the PushTokenSource interface.
     */
    @JvmStatic
    fun createContextStore(context: Context): PushTokenSource {
        return FirebaseTokenProvider(context)
    }

    /**
     * The context and RoamingOrdersRefresher build PaymentMethodLabels, which callers see only as
     * an EntityResolver.
     */
    fun createSettingsStore(context: Context, settings: RoamingOrdersRefresher): EntityResolver {
        return PaymentMethodLabels(context, settings)
    }
}
