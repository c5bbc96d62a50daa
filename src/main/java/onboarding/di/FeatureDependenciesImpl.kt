/*
 * Holds the host app's dependencies for the onboarding component as fixed properties. The
 * constructor parameters are plain parameters, not properties, and the init block copies each into
 * the matching overridden val once, at construction. After that the object only returns what it
 * was given.
 */
package onboarding.di

import android.content.Context
import app.booking.cart.OfferList
import app.config5.AppConfigRepo
import app.locale.LocalizationSettingSupplier
import app.locale2.Preferences
import app.messaging.MessageSource
import app.galvenor.MarketingSubscriptionSource
import app.galvenor.PushSubscriptionSource
import app.galvenor.SubscriptionStatusSource
import account.api.PushTokenApi
import notification.push.PushTokenSource

/**
 * Three parameters are renamed on the way in: configRepo becomes configRepository, tokenRepo
 * becomes tokenRepository, and getLocalizationChangedStateUseCase becomes
 * localizationChangedStateUseCase.
 */
public class FeatureDependenciesImpl(
    context: Context,
    bookingPushesDataSource: PushTokenApi,
    configRepo: AppConfigRepo,
    preferences: Preferences,
    tokenRepo: PushTokenSource,
    hasMobileSubscriptionUseCase: PushSubscriptionSource,
    mobileSubscriptionUseCase: MarketingSubscriptionSource,
    changeEmailSubscriptionsStatusUseCase: SubscriptionStatusSource,
    getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    eventBus: MessageSource<OfferList>,
) : FeatureDependencies {
    /**
     * None of these vals has an initializer, so Kotlin requires init to assign each exactly once;
     * leaving one out fails to compile.
     */
    public override val eventBus: MessageSource<OfferList>

    public override val bookingPushesDataSource: PushTokenApi

    public override val changeEmailSubscriptionsStatusUseCase: SubscriptionStatusSource

    public override val configRepository: AppConfigRepo

    public override val context: Context

    public override val hasMobileSubscriptionUseCase: PushSubscriptionSource

    public override val localizationChangedStateUseCase: LocalizationSettingSupplier

    public override val mobileSubscriptionUseCase: MarketingSubscriptionSource

    public override val preferences: Preferences

    public override val tokenRepository: PushTokenSource

    /**
     * Assignment order differs from declaration order, which is harmless because nothing reads
     * these properties during init.
     */
    init {
        this.context = context
        this.bookingPushesDataSource = bookingPushesDataSource
        // Parameter and property names differ, so this.configRepository cannot be confused with
        // the parameter.
        this.configRepository = configRepo
        this.preferences = preferences
        this.tokenRepository = tokenRepo
        this.hasMobileSubscriptionUseCase = hasMobileSubscriptionUseCase
        this.mobileSubscriptionUseCase = mobileSubscriptionUseCase
        this.changeEmailSubscriptionsStatusUseCase = changeEmailSubscriptionsStatusUseCase
        // Drops the get prefix of the parameter name to match FeatureDependencies.
        this.localizationChangedStateUseCase = getLocalizationChangedStateUseCase
        this.eventBus = eventBus
    }
}
