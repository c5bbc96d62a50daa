package app.ui.menu

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar's menu-item listener; [menuProvider] gives the menu it serves, read when it is needed.
 */
abstract class MenuItemClickListener(
    protected val menuProvider: () -> Menu,
) : Toolbar.OnMenuItemClickListener {

    abstract override fun onMenuItemClick(item: MenuItem): Boolean
}
