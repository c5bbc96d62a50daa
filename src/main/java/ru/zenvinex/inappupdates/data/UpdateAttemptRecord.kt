package ru.zenvinex.inappupdates.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Информация о показе предложения обновить приложение, которая хранится в настройках
 */
internal class UpdateAttemptRecord(
    /**
     * Код версии которую хотели обновить
     */
    @SerializedName(value = "code") val versionCode: Int,
    /**
     * Дата следующей попытки показать попап о переходе на страницу обновления
     */
    @SerializedName(value = "date") val nextAttemptDate: Date,
    /**
     * Количество ранее совершенных попыток
     */
    @SerializedName(value = "count") val pastAttemptsCount: Int,
)
