package account

/**
 * The signed-in account as the application graph hands it out through AppComponent.getAccount();
 * callers read it as the [AccountView].
 */
interface AccountRepository : AccountView
