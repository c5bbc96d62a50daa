/*
 * Provides 22 factory functions, each of which builds one service-specific host provider and
 * returns it as a BaseUrlProvider. Every factory takes the same three inputs and passes
 * baseUrlConfig and hostKeeper through unchanged. Each one reads currentEnvironmentConfig from the
 * AppEnvironmentRepository to fill the isBuildInternal parameter. Nothing is cached here: each
 * call constructs a new provider. No factory calls another, so they can run in any order.
 */
package app.di

import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import hosts.HostKeeper
import ru.zenvinex.api_impl.account.AccountHostProvider
import ru.zenvinex.api_impl.analytics.AnalyticsHostProvider
import ru.zenvinex.api_impl.assistant.AssistantHostProvider
import ru.zenvinex.api_impl.cyrovia.CyroviaHostProvider
import ru.zenvinex.api_impl.auth.AuthHostProvider
import ru.zenvinex.api_impl.booking_and_payment.BookingAndPaymentHostProvider
import ru.zenvinex.api_impl.booking_pushes.BookingPushesHostProvider
import ru.zenvinex.api_impl.config.ConfigHostProvider
import ru.zenvinex.api_impl.file_attachments.FileAttachmentsHostProvider
import ru.zenvinex.api_impl.geo.GeoHostProvider
import ru.zenvinex.api_impl.ip.IpHostProvider
import ru.zenvinex.api_impl.landing.LandingHostProvider
import ru.zenvinex.api_impl.lpc.LpcHostProvider
import ru.zenvinex.api_impl.galvenor.GalvenorHostProvider
import ru.zenvinex.api_impl.pdf.PdfLoadingHostProvider
import ru.zenvinex.api_impl.price_subscription.BraraRiaHostProvider
import ru.zenvinex.api_impl.social_networks.SocialNetworksHostProvider
import ru.zenvinex.api_impl.static_text.StaticTextHostProvider
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.GoServiceProvider
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.NewSearchHostProvider
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.RailwaySeatsMapProvider
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.CalreNiaHostProvider

object HostProviders {
    @JvmStatic
    fun createAccountHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        // The arguments are bound by parameter name, so if the constructor's parameter order
        // changes, baseUrlConfig and hostKeeper cannot silently swap places.
        return AccountHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * currentEnvironmentConfig is read once, when this factory runs, and the provider is given the
     * value from that moment.
     */
    @JvmStatic
    fun createAnalyticsHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return AnalyticsHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * Because the declared return type is BaseUrlProvider, callers see only that interface and
     * cannot reach CyroviaHostProvider's own members without a cast.
     */
    @JvmStatic
    fun createCyroviaHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return CyroviaHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * If reading currentEnvironmentConfig throws, no provider is constructed and the exception
     * reaches the caller of this factory.
     */
    @JvmStatic
    fun createAuthHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return AuthHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * Objects are passed by reference. If one HostKeeper is handed to several factories, all the
     * resulting providers hold that same object and see its state.
     */
    @JvmStatic
    fun createBookingAndPaymentHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return BookingAndPaymentHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * This factory builds BookingPushesHostProvider, a class separate from
     * BookingAndPaymentHostProvider, although both take identical inputs.
     */
    @JvmStatic
    fun createBookingPushesHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return BookingPushesHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * Two calls yield two separate ConfigHostProvider objects. A single shared instance must come
     * from the caller's scope.
     */
    @JvmStatic
    fun createConfigHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return ConfigHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createFileAttachmentsHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        // currentEnvironmentConfig is not converted here, so its type must match the
        // isBuildInternal parameter of FileAttachmentsHostProvider, or this file will not compile.
        return FileAttachmentsHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createGeoHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return GeoHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * The function name says GoServiceHostProvider, but the class it builds is GoServiceProvider,
     * imported from the debug_url_substitution host_providers package.
     */
    @JvmStatic
    fun createGoServiceHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return GoServiceProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createIpHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        // IpHostProvider follows the same construction pattern: a change to the inputs of the
        // shared constructor has to be applied to this call and to the other 21.
        return IpHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createLandingHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return LandingHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * Every factory in this object returns BaseUrlProvider, so the type alone does not say which
     * service a provider is for. Callers tell them apart by which function they call.
     */
    @JvmStatic
    fun createLpcHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return LpcHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createGalvenorHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return GalvenorHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createPdfLoadingHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return PdfLoadingHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createBraraRiaHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        // BraraRiaHostProvider comes from the price_subscription package, unlike the four classes
        // imported from debug_url_substitution.
        return BraraRiaHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * The function is named for a host provider, but it constructs RailwaySeatsMapProvider from
     * the debug_url_substitution host_providers package.
     */
    @JvmStatic
    fun createRailwaySeatsMapHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return RailwaySeatsMapProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createNewSearchHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        // NewSearchHostProvider is one of the four classes taken from the debug_url_substitution
        // host_providers package, along with GoServiceProvider, RailwaySeatsMapProvider and
        // CalreNiaHostProvider.
        return NewSearchHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * CalreNiaHostProvider is also imported from the debug_url_substitution package.
     */
    @JvmStatic
    fun createCalreNiaHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return CalreNiaHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    @JvmStatic
    fun createSocialNetworksHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return SocialNetworksHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * baseUrlConfig and hostKeeper go into StaticTextHostProvider unchanged. This factory neither
     * reads nor validates them.
     */
    @JvmStatic
    fun createStaticTextHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return StaticTextHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }

    /**
     * Although AssistantHostProvider is declared last, the factories here do not depend on one
     * another, so their order has no effect on the result.
     */
    @JvmStatic
    fun createAssistantHostProvider(
        baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): BaseUrlProvider {
        return AssistantHostProvider(
            baseUrlConfig = baseUrlConfig,
            hostKeeper = hostKeeper,
            isBuildInternal = appEnvironmentRepository.currentEnvironmentConfig
        )
    }
}
