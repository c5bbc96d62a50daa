package utils

/**
 * Whether [region] is the app's default sales region (Russia, or no region chosen).
 */
fun isDefaultRegion(region: String?): Boolean = region == null || region.equals("RU", ignoreCase = true)
