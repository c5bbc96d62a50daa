package service

/**
 * Implemented by the Application: the service of the given class, or null when it serves none.
 */
interface ServiceProvider {
    fun <SERVICE : Service> getService(cls: Class<SERVICE>): SERVICE?
}
