package wallet

/**
 * The signed-in wallet's session, handed in by the host (AppDependencies.provideWalletSession);
 * no caller in the app reads a member of it.
 */
interface WalletSession
