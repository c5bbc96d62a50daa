/*
 * Keeps the current search session id, regenerated by refresh and read by analytics trackers under
 * a read-write lock.
 */
package app.search.impl

import app.locale2.DateUtils
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import app.filters.SearchSessionId

class SearchSessionIdHolder {

  /**
   * Null until the first refresh.
   */
  private var currentId: SearchSessionId? = null

  private val lock: java.util.concurrent.locks.ReentrantReadWriteLock = ReentrantReadWriteLock()

  /**
   * One shared digest instance; it is used only inside the write lock, so calls to it never
   * overlap.
   */
  private val digest: java.security.MessageDigest = MessageDigest.getInstance("MD5")

  // The id is an MD5 digest of the current minute together with the visit id.
  fun refresh(visitId: String): kotlin.Unit {
    lock.writeLock().withLock {
        val now: java.util.Date = java.util.Date(java.lang.System.currentTimeMillis())
        // With minute precision, two refreshes with the same visit id in one minute, for example
        // at 10:15:20 and 10:15:50, give equal ids, while one at 10:16:00 gives a new id.
        val secondId: String = DateUtils.formatDate(now, "yyyy-MM-dd HH:mm")
        val rawString: ByteArray = (secondId + visitId).encodeToByteArray()
        val digestString: String = digest.digest(rawString).decodeToString()
        currentId = SearchSessionId(digestString)
    }
  }

  val sessionId: SearchSessionId?
    get(): SearchSessionId? {
        return lock.readLock().withLock {
            currentId
        }
    }

}
