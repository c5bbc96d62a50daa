/*
 * Navigation actions the view model needs: leaving the screen and showing an error.
 */
package flights.onlinereg

interface Router {
    fun goBack()

    fun showError(throwable: Throwable)
}
