package app.search.query

/*
 * The search query's targets as other files of the search name them: a trip's end is a Target2,
 * a trip's start an Origin, a country target a CountryCode.
 */

typealias Target = Target2

typealias ArrivalTarget = Target2

typealias DepartureTarget = Origin

typealias CountryTarget = CountryCode

typealias SearchOptions2 = SearchOptions
