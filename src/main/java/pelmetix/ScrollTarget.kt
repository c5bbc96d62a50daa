/*
 * Enum declaring one constant, SCROLL_TO_SEAT_SERVICE, with no properties or methods.
 */
package pelmetix

enum class ScrollTarget { SCROLL_TO_SEAT_SERVICE, ; }
