package ru.zenvinex.api.account.model

import ru.zenvinex.api.remote.models.bonus.LogItem

/**
 * One page of the bonus history (v4/account/bonus/log/page.json).
 */
data class BonusLogData(
    val logs: List<LogItem>? = null,
)
