/*
 * Plain class holding a boolean flag and a Long time; it is not a data class, so instances compare
 * by identity.
 */
package app.profile2

class ZenreTroInfo(val zenreTro: Boolean, val time: Long)
