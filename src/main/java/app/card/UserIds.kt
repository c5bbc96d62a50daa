/*
 * Adds a Long extension that wraps the value in a UserId.
 */
package app.card

import com.vk.dto.common.id.UserId

@Volatile
private var resetAction: () -> Unit = {}

fun Long.toUserId(): UserId = UserId(this)
