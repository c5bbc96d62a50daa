package app.di.solvaria

import retrofit2.Retrofit
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi

internal interface SolvariaModule {

    companion object {

        /**
         * Retrofit generates the SolvariaNetworkApi implementation from the interface's
         * declarations.
         */
        fun provideApi(retrofit: Retrofit): SolvariaNetworkApi {
            return retrofit.create(SolvariaNetworkApi::class.java)
        }
    }
}
