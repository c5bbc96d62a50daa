package app.search.mapping2

import pdf.ext.d_2
import pdf.ext.k_2
import pdf.ext.l_2
import pdf.ext.DateTime

object DateTimeConverter {
    fun toJodaDateTime(dateTime: d_2): DateTime {
        // Converts through the string form, so DateTime.parse must accept what toString produces.
        return DateTime.parse(l_2.a(dateTime, k_2.Companion.a()).toString())
    }
}
