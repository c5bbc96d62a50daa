package products

/**
 * The product store that the booking container's dependencies hand out (container.Deps.getProductRepository); no caller reads a member of it.
 */
interface ProductRepository
