/*
 * Wraps a single EmailActionHandler provider: each get() resolves it and builds a new
 * EmailTextHandler through newInstance, so Dagger and direct callers share one construction path.
 */
package app.auth.flow;

import dagger.internal.Factory;
import app.dialog2.EmailActionHandler;
import javax.inject.Provider;

public final class EmailTextHandlerFactory implements Factory<EmailTextHandler> {

    private final Provider<EmailActionHandler> emailActionHandler;

    public EmailTextHandlerFactory(Provider<EmailActionHandler> emailActionHandler) {
        this.emailActionHandler = emailActionHandler;
    }

    public static EmailTextHandlerFactory create(Provider<EmailActionHandler> emailActionHandler) {
        return new EmailTextHandlerFactory(emailActionHandler);
    }

    public static EmailTextHandler newInstance(EmailActionHandler emailActionHandler) {
        return new EmailTextHandler(emailActionHandler);
    }

    @Override
    public EmailTextHandler get() {
        // Nothing is cached here, so any scoping of the EmailActionHandler comes from the provider
        // passed in.
        return newInstance(emailActionHandler.get());
    }
}
