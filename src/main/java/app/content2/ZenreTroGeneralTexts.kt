package app.content2

import app.content.FareTextSection

/**
 * The priority support's texts, as BookingDataSource.loadSummary hands them out: the fares
 * sections by static text key, and how many minutes they stay valid.
 */
class ZenreTroGeneralTexts(
    val fares: Map<String, FareTextSection>,
    val ttlInMinutes: Int?
)
