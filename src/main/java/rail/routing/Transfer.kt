/*
 * Marker subtype of Segment; Route.allTransfers checks each segment against it.
 */
package rail.routing

interface Transfer : Segment
