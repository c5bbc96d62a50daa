package locationparams

/**
 * The (city, country) pair of the user's place as event parameters; no place gives no parameters.
 */
fun Pair<String, String>?.toLocationParams(): Map<String, Any?>? =
    this?.let { (city, country) -> mapOf("city" to city, "country" to country) }
