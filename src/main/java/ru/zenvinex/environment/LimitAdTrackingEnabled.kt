package ru.zenvinex.environment

/** The user has opted out of ad tracking, so the advertising id may not be used. */
class LimitAdTrackingEnabled : Exception("Limit ad tracking is enabled")
