package search.model

import app.model.TransportCode

/** The trains (by their transport codes) found for one trip. */
interface TagsHolder {
    fun getTags(): Set<TransportCode>
}
