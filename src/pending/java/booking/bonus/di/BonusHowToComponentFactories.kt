package booking.bonus.di

import search.history.SearchHistoryImpl

/**
 * Builds BonusHowToComponent: its content is the search history over the repository that the
 * dependencies hand in.
 */
internal object BonusHowToComponentFactories {

    fun factory(): BonusHowToComponent.Factory = BonusHowToComponent.Factory { deps ->
        val history = SearchHistoryImpl(deps.searchRequestInfo)
        object : BonusHowToComponent {
            override val content = history
        }
    }
}
