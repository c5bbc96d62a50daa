/*
 * Holds a composable lambda that draws the filled Close icon, using the Material 3 snackbar
 * dismiss string as its accessibility description.
 */
package ui.material

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.R.string

/* Snackbar content: a filled icon described by a string resource. */
object SnackbarComposables {
    /**
     * This is a val on an object, so every read returns the same lambda instance, which callers
     * can pass wherever composable content is expected.
     */
    val snackbarContent: @Composable () -> Unit = {
        val vector: ImageVector = Icons.Filled.Close
        Icon(
            imageVector = vector,
            contentDescription = stringResource(string.m3c_snackbar_dismiss),
        )
    }
}
