/*
 * Fetches the bank dictionary on the IO dispatcher and hands the mapped banks to the repository,
 * but only when the payment configuration reports success. The Retrofit API is built once, at
 * construction, from the base URL config, with Gson set up through configureGson. Each execute
 * call then fetches, and storeBanks either throws the error result or maps every item with
 * SbpBankMapper before calling setBanks.
 */
package sbp.banks

import api.SbpBanksApi
import com.google.gson.GsonBuilder
import baseurl.BaseUrlConfigProvider
import dictionaries.DictionaryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitFactory
import banks.BankRepository
import ru.zenvinex.payment.data.network.ResponseStatus
import ru.zenvinex.payment.data.network.configureGson
import service.SbpBanksService

internal class GetAvailableSbpBanksNetworkService(
    retrofitFactory: RetrofitFactory,
    urlConfigProvider: BaseUrlConfigProvider,
    private val sbpBanksRepository: BankRepository,
    private val paymentConfiguration: ResponseStatus,
) : SbpBanksService {

    private val scope = Dispatchers.IO
    private val api: SbpBanksApi = retrofitFactory.createRetrofit(
        baseUrl = urlConfigProvider.baseUrlConfig.baseUrl(),
        configGson = RegisterSbpBanksAdaptersFunction,
    ).create(SbpBanksApi::class.java)

    override suspend fun execute(invalidateCache: Boolean) {
        // When the configuration is not successful, nothing is fetched and the repository is not
        // touched.
        if (!paymentConfiguration.isSuccessful) return
        withContext(scope) { storeBanks(api.fetchDictionaries()) }
    }

    private fun storeBanks(response: DictionaryResult) {
        // An error result is thrown here, so it leaves withContext and reaches the caller of
        // execute.
        when (response) {
            is DictionaryResult.Error -> throw response.error
            is DictionaryResult.Success -> {
                val mapped = response.response.getDictionaries().map { SbpBankMapper.toSbpBank(it) }
                sbpBanksRepository.setBanks(mapped)
            }
        }
    }

    private object RegisterSbpBanksAdaptersFunction : (GsonBuilder) -> Unit {
        private fun register(gsonBuilder: GsonBuilder) {
            gsonBuilder.configureGson()
        }

        override fun invoke(gsonBuilder: GsonBuilder) = register(gsonBuilder)
    }
}
