package sbp.banks

import api.SbpBanksApi
import com.google.gson.GsonBuilder
import baseurl.BaseUrlConfigProvider
import dictionaries.DictionaryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitFactory
import repository.BankRepository
import ru.zenvinex.payment.data.network.ResponseStatus
import ru.zenvinex.payment.data.network.registerSbpBanksAdapters
import service.SbpBanksService

class GetAvailableSbpBanksNetworkService(
    retrofitFactory: RetrofitFactory,
    urlConfigProvider: BaseUrlConfigProvider,
    private val sbpBanksRepository: BankRepository,
    private val paymentConfiguration: ResponseStatus,
) : SbpBanksService {

    private val scope = Dispatchers.IO
    private val api: SbpBanksApi = retrofitFactory.createRetrofit(
        base = urlConfigProvider.getConfig().baseUrl,
        gsonBuilderFunction = RegisterSbpBanksAdaptersFunction,
    ).create(SbpBanksApi::class.java)

    override suspend fun execute(invalidateCache: Boolean) {
        // When the configuration is not successful, nothing is fetched and the repository keeps
        // its current banks.
        if (!paymentConfiguration.isSuccessful) return
        // The request and the save run on the IO dispatcher. invalidateCache is not read here, so
        // every call fetches.
        withContext(scope) { storeBanks(api.fetchDictionaries()) }
    }

    private fun storeBanks(response: DictionaryResult) {
        // An error result is rethrown to the caller of execute, and nothing is saved then.
        when (response) {
            is DictionaryResult.Error -> throw response.error
            is DictionaryResult.Success -> {
                val mapped = response.response.dictionaries.map { SbpBankMapper.toSbpBank(it) }
                sbpBanksRepository.saveBanks(mapped)
            }
        }
    }

    private object RegisterSbpBanksAdaptersFunction : (GsonBuilder) -> Unit {
        private fun register(gsonBuilder: GsonBuilder) {
            registerSbpBanksAdapters(gsonBuilder)
        }

        override fun invoke(gsonBuilder: GsonBuilder) = register(gsonBuilder)
    }
}
