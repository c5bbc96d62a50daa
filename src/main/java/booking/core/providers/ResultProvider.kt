/*
 * Any implementation is itself a no-argument function returning an AgentName.
 */
package booking.core.providers

import app.search.model5.AgentName

interface ResultProvider : () -> AgentName
