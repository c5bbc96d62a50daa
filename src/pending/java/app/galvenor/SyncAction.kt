package app.galvenor

import qg.b_2

interface SyncAction {
    /**
     * Declared as an operator, so callers run it as syncAction().
     */
    operator fun invoke(): b_2
}
