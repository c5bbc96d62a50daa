package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

/**
 * The seat that the seat map page reports through the bridge's select(), read from its JSON:
 * the row number and the column letter.
 */
internal class Seat(val row: Int, val column: String)
