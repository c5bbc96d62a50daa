package appversion

import java.util.Date

/**
 * The record of the update offers shown: the version offered, when to offer it again and how many
 * times it was offered.
 */
class UpdateInfo private constructor(
    val versionCode: VersionCode,
    val nextAttemptDate: Date,
    val counts: Int,
) {
    companion object {
        fun create(versionCode: VersionCode, nextAttemptDate: Date, counts: Int): UpdateInfo =
            UpdateInfo(versionCode, nextAttemptDate, counts)
    }
}
