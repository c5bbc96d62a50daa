package app.search.query

import place.LocationCode

/** Returns this code as passed through [LocationTarget.validate]. */
fun LocationCode.normalizeLocation(): LocationCode = LocationTarget.validate(this)
