/*
 * Saves a chosen location as a recent suggestion by passing its code to the selector. A failure is
 * logged with the location attached and then swallowed, so the Completable returned to callers
 * always completes without an error.
 */
package suggestion

import app.logging.ExceptionLogger
import io.reactivex.rxjava3.core.Completable
import suggestion2.SuggestionSelector
import travel.model.Location2

class AddRecentSuggestion(
    private val logger: ExceptionLogger,
    private val addRecentSuggestion: SuggestionSelector,
) : (Location2) -> Completable {

    override fun invoke(selectedSuggestion: Location2): Completable {
        return addRecentSuggestion.select(selectedSuggestion.code)
            .doOnError { throwable ->
                logger.recordException(
                    Throwable(
                        "Ошибка при добавлении выбранного саджеста в недавние: ".plus(selectedSuggestion),
                        throwable
                    )
                )
            }
            .onErrorComplete()
    }

}
