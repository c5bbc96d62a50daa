package ru.zenvinex.booking.data.network.model.itinerary

/**
 * A city's name in the Russian cases that texts need ("в Москву", "из Москвы", "в Москве").
 */
class RuNamecasesJson(
    val inAccusative: String?,
    val fromGenetive: String?,
    val inPrepositional: String?,
)
