package app.booking4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog2.showThrowableDialog

fun String.isOwnSiteUrl(): Boolean =
    startsWith("https://www.tickets.example") ||
        startsWith("https://tickets.example") ||
        startsWith("") ||
        startsWith("") ||
        startsWith("http://www.tickets.example") ||
        startsWith("http://tickets.example") ||
        startsWith("") ||
        startsWith("")

fun String.isPdfUrl(): Boolean = this.endsWith(".pdf", ignoreCase = true)

fun Context.openLink(link: String) {
    val uri = Uri.parse(link)
    openUri(uri)
}

fun Context.openUri(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showThrowableDialog(e)
    }
}

fun Map<String, String>.parsePassengerAges(): List<Int> {
    val childrenCount = this["child"]?.toIntOrNull() ?: 0
    val childrenDefaultAges = mutableListOf<Int>().apply {
        repeat(childrenCount) {
            add(7)
        }
    }

    val infantsCount = this["infant"]?.toIntOrNull() ?: 0
    val infantsDefaultAges = mutableListOf<Int>().apply {
        repeat(infantsCount) {
            add(0)
        }
    }

    val defaultPassengerAges = childrenDefaultAges + infantsDefaultAges
    return this["childrenAges"]
        ?.substringAfter("[")
        ?.substringBeforeLast("]")
        ?.split(",")
        ?.mapNotNull { it.toIntOrNull() }
        ?: defaultPassengerAges
}
