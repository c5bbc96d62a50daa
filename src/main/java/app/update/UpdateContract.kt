package app.update

/**
 * What the update presenters (the snackbar that offers to install) and the update source agree on.
 */
interface UpdateContract {

    /**
     * The state of an app update as a presenter receives it.
     */
    interface UpdateState
}
