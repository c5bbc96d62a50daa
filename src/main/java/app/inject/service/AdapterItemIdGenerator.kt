package app.inject.service

/**
 * Gives the rows of a form's list ids that no other row of that list has.
 */
class AdapterItemIdGenerator {

    private var lastId = 0

    fun nextId(): Int = ++lastId
}
