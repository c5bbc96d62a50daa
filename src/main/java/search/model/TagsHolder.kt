package search.model

import app.model.TransportCode

/** The trains (by their transport codes) found for one trip. */
interface TagsHolder {
    fun getTags(): Set<TransportCode>

    /** The same codes, as the filters read them. */
    val codes: Set<TransportCode> get() = getTags()
}
