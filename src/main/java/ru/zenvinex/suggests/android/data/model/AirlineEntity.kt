package ru.zenvinex.suggests.android.data.model

/**
 * A row of the airlines table of the bundled suggestion database (AirlineDao fills it through its
 * setters): the IATA code, the brand colour (ARGB, 0 for none), the Russian and English names and
 * the text that the search matches.
 */
class AirlineEntity {
    var code: String = ""
    var color: Long = 0
    var nameRu: String = ""
    var nameEn: String = ""
    var searchIndex: String = ""
}
