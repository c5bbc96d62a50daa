package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

/**
 * Where the seat picker page stands: loading, ready to draw a seat map, or failed with a message.
 */
internal sealed class CalreNiaState {

    object Loading : CalreNiaState()

    object Ready : CalreNiaState()

    class Error(val message: String) : CalreNiaState()
}
