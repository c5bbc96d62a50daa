/*
 * Sealed group of three singleton results-block events, each also a form event, so the compiler
 * knows every subtype; toString returns labels without the Event suffix.
 */
package app.component6

sealed interface ResultsBlockEvent : SearchResultsFormEvent {

    data object DirectBlockShowedEvent : ResultsBlockEvent {

        override fun toString() = "DirectBlockShowed"
    }

    data object HideClickedEvent : ResultsBlockEvent { // нажатие на "скрыть"

        override fun toString() = "HideClicked"
    }

    data object ShowMoreClickedEvent : ResultsBlockEvent { // нажатие на "ещё"

        override fun toString() = "ShowMoreClicked"
    }
}
