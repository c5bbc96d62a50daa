package model

object FileNameUtils {

    /**
     * The last path segment of a URI's string form: "content://docs/files/scan.pdf" gives
     * "scan.pdf"; a string without a slash is returned whole.
     */
    fun extractFileName(uri: String): String = uri.substringAfterLast('/')

    /** Whether two uploader file ids name the same file. */
    fun idsEqual(first: String, second: String): Boolean = first == second
}
