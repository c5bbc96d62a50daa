/*
 * Reads update info back; the nullable result allows for none.
 */
package updatedomain

import appversion.UpdateInfo

interface UpdateInfoReader {
    fun getUpdateInfo(): UpdateInfo?
}
