package ru.zenvinex.smartlock

/**
 * Smart Lock could not save or read the credentials; the cause is the Play services error when
 * there is one.
 */
class SmartLockHelperException(cause: Throwable? = null) : Exception(cause)
