/*
 * Wraps a segment's string identifier in a serializable inline value class.
 */
package app.search.model

import java.io.Serializable

@JvmInline
value class SegmentUid(val value: String) : Serializable
