package app.search.query

import rail.routing.LocationCode

/** Returns this code as passed through [LocationTarget.validate]. */
fun LocationCode.normalizeLocation(): LocationCode = LocationTarget.validate(this)
