/*
 * An Application subclass that supplies brand-specific settings to BaseApplication: app identity
 * and version, the host for each backend service, and the icons for onboarding and push
 * notifications. All three values are fixed and are created once, when the application object is
 * constructed. BaseApplication reads them through overridden properties, so this class holds no
 * logic of its own.
 */
package ru.zenvinex

import app.main.ApplicationInfo2
import app.main.BaseApplication
import app.main.getUpdateSourceForBuildType
import app.resources2.IconResources
import baseurl.BaseUrl
import baseurl.BaseUrlConfig
import com.example.travel.BuildConfig
import com.kupi.R
import ru.zenvinex.core.main.model.AppBrand

class KupiComApp : BaseApplication() {
    /**
     * versionCode must keep increasing between published builds, and the update source is resolved
     * for the build type of the variant built.
     */
    override val appConfig: ApplicationInfo2 = ApplicationInfo2(
        applicationId = "com.example.travel",
        versionCode = 5595,
        versionName = "2024.11.0",
        updatesSource = getUpdateSourceForBuildType(BuildConfig.BUILD_TYPE),
        storeIdentifier = "googleStore",
        appBrand = AppBrand.KUPICOM
    )

    /**
     * Lists every service host for this brand. Most are subdomains of one site. The main site and
     * its alternate point to the same address, the account auth host sits on a different domain
     * from the rest, and two hosts are external services. Each value is wrapped in BaseUrl so that
     * callers such as the account module can pick a host by field.
     */
    override val baseUrlConfig: BaseUrlConfig = BaseUrlConfig(
        mainSiteHost = BaseUrl("https://www.travel.example/"),
        mainSiteHostAlt = BaseUrl("https://www.travel.example/"),
        flightsOrdersApiHost = BaseUrl("https://flights-api-orders.travel.example/"),
        flightsOrdersApiAdditionsHost = BaseUrl("https://flights-api-orders.travel.example/additions/"),
        offersCalendarHost = BaseUrl("https://sunkalk.travel.example/"),
        flightsApiHost = BaseUrl("https://airplane.travel.example/"),
        flightsShoppingTargetApiHost = BaseUrl("https://flights-api-shopping-target-android.travel.example/"),
        paymentHost = BaseUrl("https://lpc.travel.example/"),
        mainApiHost = BaseUrl("https://api.travel.example/"),
        notificationsApiHost = BaseUrl("https://price-subs.travel.example/v3/"),
        staticApiHost = BaseUrl("https://a.travel.example/"),
        textsApiHost = BaseUrl("https://texts.travel.example/"),
        geoApiHost = BaseUrl("https://geo.travel.example/"),
        railwaysApiHost = BaseUrl("https://railway.travel.example/"),
        goServicesHost = BaseUrl("https://go-services.travel.example/"),
        novaLandingsHost = BaseUrl("https://landings-api-v2.travel.example/"),
        sberPayApiHost = BaseUrl("https://qr.nspk.ru/"),
        ipifyApiHost = BaseUrl("https://api.ipify.org"),
        chatHost = BaseUrl("https://chat-gateway.travel.example/"),
        accountAuthApiHost = BaseUrl("https://account-auth-dev.travel-dev.example/")
    )

    /**
     * The value stored here is an IconResources holding two drawable ids: the icon shown during
     * onboarding and the icon used for push notifications.
     */
    override val dispatcherFactory: IconResources = IconResources(
        onboardingAppIconRes = R.drawable.onboarding_ic_icon,
        notificationIconRes = R.drawable.core_ic_push_notification
    )
}
