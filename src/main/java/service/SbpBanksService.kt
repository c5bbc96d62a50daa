package service

/**
 * Updates the list of banks that can pay by SBP (fast payments).
 */
interface SbpBanksService {
    suspend fun execute(invalidateCache: Boolean)
}
