/*
 * Builds the travel API for the country code of the first priority citizenship, asking the use
 * case once at creation time.
 */
package app.di

import citizenshipdata.GetPriorityCitizenshipsUseCase
import app.locale.codes.CountryCode
import environment.AppEnvironmentRepository
import app.travel3.TravelApi
import app.travel3.TravelApiDependencies
import app.travel3.createApi

/**
 * Priority citizenship module: provides the travel API built for the first priority citizenship.
 */
internal interface PriorityCitizenshipModule {

    companion object PriorityCitizenshipFactory {

        /**
         * first() takes the head of the use case's result and throws if it is empty; the anonymous
         * TravelApiDependencies overrides nothing, so it relies on the interface's defaults.
         */
        @JvmStatic
        fun createPriorityCitizenships(
            appEnvironmentRepository: AppEnvironmentRepository,
            getPriorityCitizenships: GetPriorityCitizenshipsUseCase
        ): TravelApi =
            TravelApi.createApi(object : TravelApiDependencies {}, getPriorityCitizenships
                .invoke()
                .first()
                .code)
    }
}
