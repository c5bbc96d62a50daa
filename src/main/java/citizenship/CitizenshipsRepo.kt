package citizenship

/**
 * The citizenships repository that the booking flow's activity graph hands out (ActivityComponent.citizenshipsRepo); no caller reads a member of it.
 */
interface CitizenshipsRepo
