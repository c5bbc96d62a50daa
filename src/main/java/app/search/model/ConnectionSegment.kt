/*
 * Marker type for a Segment that itineraries treat as a connection.
 */
package app.search.model

interface ConnectionSegment : Segment
