package app.search.query

import rail.routing.LocationCode

/** Returns this code as passed through [LocationTarget.validate]. */
fun LocationCode.normalizeLocation(): LocationCode = LocationTarget.validate(this)

/** The same as [LocationCode.normalizeLocation], for callers that pass the code. */
/** This code as a search's single-location end. */
fun LocationCode.toLocationTarget(): LocationTarget = LocationTarget(this)

@JvmName("normalizeLocationOf")
fun normalizeLocation(locationCode: LocationCode): LocationCode = locationCode.normalizeLocation()
