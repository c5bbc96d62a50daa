/*
 * Asynchronous permission contract: batch requests emit a list of Permission results, single
 * checks a Boolean.
 */
package app.navigation

import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.Permission

interface PermissionChecker {

    fun requestPermissions(permissions: Array<String>): Maybe<List<Permission>>

    fun hasPermission(permission: String): Maybe<Boolean>

}
