package ru.zenvinex.api.account.model

import java.io.Serializable

/**
 * The bonuses spent on and earned with a booking; what the app reads of it is declared here.
 */
class UsedGainedBonus : Serializable
