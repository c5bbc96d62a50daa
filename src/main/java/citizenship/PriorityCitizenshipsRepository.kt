package citizenship

/**
 * The citizenships offered first in the passenger forms; the booking flow's host hands it to the
 * flow (ActivityDeps.priorityCitizenshipsRepository).
 */
interface PriorityCitizenshipsRepository
