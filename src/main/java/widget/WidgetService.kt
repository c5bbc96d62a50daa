package widget

import javax.inject.Inject
import service.Service

/**
 * The service that the Application hands out to the home-screen widget's code through
 * ServiceProvider.getService; no code reads a member of it.
 */
class WidgetService @Inject constructor() : Service
