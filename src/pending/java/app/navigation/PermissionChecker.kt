package app.navigation

import qg.j_2
import ru.zenvinex.core.main.model.Permission

interface PermissionChecker {

    /**
     * Several permission names go in at once, and the results come back as one list.
     */
    fun requestPermissions(permissions: Array<String>): j_2<List<Permission>>

    fun hasPermission(permission: String): j_2<Boolean>

}
