package toolbar

import android.view.Menu
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar's menu click listener that knows the menu it serves; the menu is read from
 * [menuProvider] on each access, so it is the one the toolbar shows at that moment.
 */
abstract class OnMenuItemClickListener(
    private val menuProvider: () -> Menu,
) : Toolbar.OnMenuItemClickListener {

    protected val menu: Menu
        get() = menuProvider()
}
