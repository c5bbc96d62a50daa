package host

/**
 * The main screen's host activity: its bottom navigation and its "no internet" block.
 */
interface MainScreenHost {
    fun hideNavigationView()
    fun hideNoInternetBlock()
    fun isNavigationViewVisible(): Boolean
    fun refreshNavigationView()
    fun showNoInternetBlock()
    fun showNavigationView()
}
