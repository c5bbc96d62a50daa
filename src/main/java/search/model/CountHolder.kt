package search.model

/** The longest travel time, in minutes, found for one trip. */
interface CountHolder {
    fun getCount(): Int
}
