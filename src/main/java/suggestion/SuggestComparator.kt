package suggestion

import kotlin.comparisons.compareBy
import app.inject.search.PlaceGroup as Suggest

/**
 * Компаратор для подсказок [Suggest]
 *
 * При сравнении учитывается соответствие подсказки частично введённому тексту,
 * а также её статистический счётчик.
 */
internal class SuggestComparator private constructor(private val suggestText: String) : Comparator<Suggest> {

	companion object {
		/**
		 * The base order compares code match, then text match, then placeCount. Reversing it puts
		 * the greater value of each first.
		 */
		fun comparatorFor(suggestText: String): Comparator<Suggest> =
			SuggestComparator(suggestText).reversed()
	}

	private fun isMatchedCode(suggest: Suggest): Boolean =
		suggest.hasCode(suggestText)

	private fun isStartsWithText(suggest: Suggest): Boolean =
		suggest.containsTextInValues(suggestText)

	override fun compare(o1: Suggest, o2: Suggest): Int =
		compareBy(
			::isMatchedCode,
			::isStartsWithText,
			Suggest::placeCount
		).compare(o1, o2)
}
