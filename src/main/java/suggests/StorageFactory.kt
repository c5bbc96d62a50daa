/*
 * Contract for building the RoomStorage from an Android Context.
 */
package suggests

import android.content.Context
import ru.zenvinex.suggests.android.data.room.RoomStorage

interface StorageFactory {

    fun createStorage(context: Context) : RoomStorage
}
