/*
 * Extension deciding success by comparing a nullable status with "success"; null yields false.
 */
package app.response

import ru.zenvinex.core.main.utils.equalsIgnoreCase

private const val SUCCESS = "success"

internal fun String?.isSuccessStatus(): Boolean = this?.equalsIgnoreCase(SUCCESS) == true
