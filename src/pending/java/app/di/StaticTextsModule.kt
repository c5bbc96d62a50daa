package app.di

import dependencies.FeatureDependencies
import booking.source.BookingDataSource
import app.locale.LocaleSettingSupplier
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import app.statictexts.StaticTextsComponentFactory
import dagger.Provides
import network.RetrofitFactory

object StaticTextsModule {

    @JvmStatic
    @Provides
    internal fun provideStaticTexts(staticTextsComponent: FeatureDependencies): BookingDataSource {
        // BookingDataSource is taken from the static-texts component. Both providers are unscoped,
        // so every injection first builds a new component.
        return staticTextsComponent.dependencies
    }

    @JvmStatic
    @Provides
    internal fun provideStaticTextsComponent(
        retrofit: RetrofitFactory,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        baseUrlProvider: BaseUrlProvider,
        appEnvironmentRepository: AppEnvironmentRepository,
    ): FeatureDependencies {
        // The base URL is resolved to a value here, once, when the component is created.
        return StaticTextsComponentFactory.create(
            retrofit,
            baseUrlProvider.provideBaseUrl(),
            getLocalizationStateUseCase,
            appEnvironmentRepository
        )
    }
}
