package app.booking4

import android.net.Uri
import analytics.Analytics
import app.config5.AppConfigRepo
import app.filters.SearchSessionRepository
import app.search.query.SearchQuery
import app.search3.SearchQueryUpdater
import io.reactivex.rxjava3.core.Completable

class SearchIdParser2(
    private val fillSearchForm: SearchQueryUpdater,
    private val analytics: Analytics,
    appConfigurationRepo: AppConfigRepo,
) : SearchSessionRepository {

    private val searchEnabled: Boolean = appConfigurationRepo.currentConfig.valid

    private val searchQueryEncoderV1 = SearchUrlEncoderV1()
    private val searchQueryEncoderV2 = SearchUrlEncoderV2()

    private val parserByType = mapOf(
        2 to FlexibleSearchIdParser(analytics, searchEnabled),
        1 to SearchIdParser(analytics),
        0 to LinkSearchParser(analytics),
    )

    override fun startSearch(searchRequest: SearchQuery): Completable {
        return fillSearchForm.updateSearchQuery(searchRequest)
            .doOnError {
                analytics.logError(it)
            }
    }

    private fun parseParams(searchId: String): Map<String, String> {
        val decoded = Uri.decode(searchId)
        if (!decoded.contains('=')) {
            return mapOf()
        }

        return decoded
            .split('&')
            .map { it.split('=') }
            .filter { it.size > 1 }
            .associate { it[0] to it[1] }
    }

    private fun parseWithParser(
        parser: SearchIdParsing?,
        searchId: String,
        searchIdParamsMap: Map<String, String>,
    ): SearchQuery? {
        return when (parser) {
            is LinkSearchParser -> parser.parseSearchId(searchId)
            is SearchIdParser -> parser.parseSearchId(searchIdParamsMap)
            is FlexibleSearchIdParser -> parser.parseSearchId(searchIdParamsMap)
            null -> null
        }
    }

    private fun parseWithAnyParser(
        searchId: String,
        searchIdParamsMap: Map<String, String>,
    ): SearchQuery? {
        parserByType.forEach { (_, parser) ->
            val foundSearchRequest = parseWithParser(parser, searchId, searchIdParamsMap)
            if (foundSearchRequest != null) {
                return foundSearchRequest
            }
        }
        return null
    }

    override fun createSearchId(searchQuery: SearchQuery, version: SearchSessionRepository.SearchSessionVersion): String {
        return when(version) {
            SearchSessionRepository.SearchSessionVersion.V1 -> searchQueryEncoderV1.toQueryString(searchQuery)
            SearchSessionRepository.SearchSessionVersion.V2 -> searchQueryEncoderV2.toQueryString(searchQuery)
        }
    }

    override fun getSearchRequest(searchId: String): SearchQuery? {
        val searchIdParamsMap = parseParams(searchId)
        val parserIdIndex = searchIdParamsMap[""]?.toInt() ?: 0
        val parserByIndex = parserByType[parserIdIndex]
        return parseWithParser(parserByIndex, searchId, searchIdParamsMap)
            ?: parseWithAnyParser(searchId, searchIdParamsMap)
    }
}
