package order

/**
 * What the order screens take from the application graph.
 */
interface OrderDeps
