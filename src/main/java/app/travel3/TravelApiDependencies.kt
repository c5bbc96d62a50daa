package app.travel3

/**
 * What the passengers' session takes from outside when it is built; it needs nothing yet beyond its
 * default document country.
 */
interface TravelApiDependencies
