/*
 * Resolves a file under the app's internal files directory, inside a datastore subfolder.
 */
package datastore

import android.content.Context
import java.io.File

fun Context.getDataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
