/*
 * Turns a notification's raw payload into a fresh NotificationData, or yields null when the
 * payload is absent, lacks any of the keys message, clickUrl or uniqueKey, or has a button without
 * text. Plain fields are read by cast from the payload map. A blank type falls back to the default
 * marketing push type. Buttons are parsed from the payload's "buttons" value through Gson, keeping
 * at most the first three. The original payload, data and isPush flag are carried over unchanged.
 */
package ru.zenvinex.galvenor.tools

import app.chain.ChainHandler
import app.notification.model.NotificationData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GalvenorNotificationHelperChain(private val gson: Gson) : ChainHandler() {
    override fun processData(data: NotificationData): NotificationData? {
        // containsKey only checks presence, so a key mapped to null still passes, and the later
        // casts then give null or an empty string.
        val payload = data.payload?.takeIf { payloadData ->
            arrayOf("message", "clickUrl", "uniqueKey").all {
                payloadData.containsKey(it)
            }
        } ?: return null

        var type = payload["type"] as? String
        // A missing or blank type becomes GALVENOR_DEFAULT_PUSH.
        if (type.isNullOrBlank()) type = GALVENOR_DEFAULT_PUSH

        val action = payload["clickUrl"] as? String
        val id = payload["uniqueKey"] as? String
        val title = payload["title"] as? String ?: ""
        val message = payload["message"] as? String ?: ""
        val clickUrl = payload["clickUrl"] as? String ?: action
        val image = payload["imageUrl"] as? String
        val notificationData = data.data
        val isPush = data.isPush

        // The value is turned back into text with toString and parsed as a JSON list of string
        // maps. Unparsable input gives null buttons instead of failing the whole notification.
        val buttons = payload["buttons"]?.let { buttonsObjJson ->
            val buttonsJson = gson.toButtonsMap(buttonsObjJson.toString())
            buttonsJson?.take(3)?.map { buttonObj ->
                val buttonKey = buttonObj["uniqueKey"]
                // let and map are inline, so this return leaves processData itself. One button
                // lacking "text" drops the entire notification, not just that button.
                val text = buttonObj["text"] ?: return null
                val url = buttonObj["url"]
                NotificationData.Button(buttonKey, text, url)
            }
        }

        return NotificationData(key = id, type = type, title = title, body = message, action = action,
            imageUrl = image, clickUrl = clickUrl, payload = payload, buttons = buttons,
            targetLocales = payload["target_locales"] as? ArrayList<String>,
            data = notificationData, isPush = isPush)
    }

    /**
     * Any exception thrown by Gson, such as malformed JSON, is swallowed and turned into null.
     */
    private fun Gson.toButtonsMap(jsonString: String): List<Map<String, String>>? {
        val jsonType = object : TypeToken<List<Map<String, String>>?>() {}.type
        return try {
            fromJson<List<Map<String, String>>>(jsonString, jsonType)
        } catch (e: Exception) {
            null
        }
    }
}
