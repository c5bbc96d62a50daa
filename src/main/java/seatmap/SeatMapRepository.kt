package seatmap

/**
 * The seat map store that the booking container's dependencies hand out (container.Deps.getSeatMaps); no caller reads a member of it.
 */
interface SeatMapRepository
