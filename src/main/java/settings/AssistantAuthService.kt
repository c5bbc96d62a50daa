package settings

/**
 * The assistant's view of the signed-in account. The chat asks nothing of it yet; the module
 * builds it from the account and the error logger.
 */
interface AssistantAuthService
