/*
 * Supplies the agent name as a plain function, so holders call it like getSearchAgent().
 */
package app.pricechart.repository

import app.search.model5.AgentName

interface SearchAgentProvider : () -> AgentName
