package service

/**
 * A service that the Application hands out by its class through [ServiceProvider].
 */
interface Service
