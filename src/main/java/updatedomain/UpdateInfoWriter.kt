/*
 * Saves an update info given by the caller and returns nothing.
 */
package updatedomain

import appversion.UpdateInfo

interface UpdateInfoWriter {
    fun saveUpdateInfo(updateInfo: UpdateInfo)
}
