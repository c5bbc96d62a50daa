/*
 * Wires the static-texts feature by hand in two layers and hands the result out as
 * FeatureDependencies. The first layer reads texts through StaticTextApi, built from the given
 * Retrofit factory and base URL, together with the locale supplier and environment repository. The
 * second layer wraps that source with eleven mappers. Each create call builds a fresh graph and
 * shares nothing with earlier calls.
 */
package app.statictexts

import app.locale.LocaleSettingSupplier
import app.statictext.mapping.StaticTextApi
import app.statictext.mapping.StaticTextRepositoryImpl
import app.statictext.mapping.StaticTextRepositoryImpl2
import baseurl.BaseUrl
import booking.source.BookingDataSource
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import fare.mapping.AdditionalVelnoNorMapper
import fare.mapping.CoverageContentMapper
import fare.mapping.FareMapper
import fare.mapping.InformationGuaranteeMapper
import fare.mapping.InformationSmartMapper
import fare.mapping.InformationVipBannerMapper
import fare.mapping.InformationVipMapper
import fare.mapping.InsuranceContentListMapper
import fare.mapping.InsurancePacketsContentMapper
import fare.mapping.MultiCitiesConfigMapper
import fare.mapping.TicketResultContentMapper
import network.RetrofitFactory

/**
 * Builds the static-texts component: the texts API at [baseUrl], the source that requests texts in
 * the current locale and brand, and the BookingDataSource that maps them to screen models.
 */
object StaticTextsComponentFactory {

    fun create(
        retrofit: RetrofitFactory,
        baseUrl: BaseUrl,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        appEnvironmentRepository: AppEnvironmentRepository,
    ): FeatureDependencies {
        val staticTextSource = StaticTextRepositoryImpl(
            StaticTextApi(retrofit, baseUrl),
            getLocalizationStateUseCase,
            appEnvironmentRepository,
        )
        // The mappers are positional constructor arguments, so their order must follow
        // StaticTextRepositoryImpl2's declaration. Each mapper is created new here.
        val bookingDataSource = StaticTextRepositoryImpl2(
            staticTextSource,
            AdditionalVelnoNorMapper(),
            FareMapper(),
            CoverageContentMapper(),
            InformationSmartMapper(),
            InformationGuaranteeMapper(),
            InformationVipBannerMapper(),
            InformationVipMapper(),
            InsuranceContentListMapper(),
            TicketResultContentMapper(),
            InsurancePacketsContentMapper(),
            MultiCitiesConfigMapper(),
        )
        // The anonymous object exposes only the BookingDataSource, so callers reach the source and
        // mappers through it alone.
        return object : FeatureDependencies {
            override val dependencies: BookingDataSource = bookingDataSource
        }
    }
}
