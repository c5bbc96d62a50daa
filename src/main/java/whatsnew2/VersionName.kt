/*
 * Gives a version string its own type, held as a plain String at runtime where possible.
 */
package whatsnew2

@JvmInline
value class VersionName(val version: String)
