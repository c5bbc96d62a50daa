package app.railway.booking

/**
 * Where a passenger is placed on a train segment: on applied seats (RailwayAppliedPlace), or with
 * an adult, without a seat of their own (RailwayAppliedPlacingWithAdult).
 */
sealed interface RailwayPlacing
