package fare

/**
 * The id of a fare record as the cyrovia offers carry it: a string that Gson reads and writes bare.
 */
data class FareRecordId(val value: String)
