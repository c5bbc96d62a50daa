package tickets

import util.ParentComponent

/**
 * What the ticket screens take from the main activity's graph.
 */
interface TicketsDependencies {

    interface Provider : ParentComponent {
        fun getTicketsDependencies(): TicketsDependencies
    }
}
