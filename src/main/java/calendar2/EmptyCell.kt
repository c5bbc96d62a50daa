package calendar2

import app.locale2.Identifiable

/**
 * Пустая ячейка в сетке календаря
 */
internal data class EmptyCell(override val id: Int) : Identifiable<Int>
