package app.auth.flow;

import af.d_2;
import app.dialog2.EmailActionHandler;
import rh.a_2;

/**
 * Every get() wraps a freshly fetched EmailActionHandler in a new EmailTextHandler.
 */
public final class EmailTextHandlerFactory implements d_2<EmailTextHandler> {

    private final a_2<EmailActionHandler> emailActionHandler;

    public EmailTextHandlerFactory(a_2<EmailActionHandler> emailActionHandler) {
        this.emailActionHandler = emailActionHandler;
    }

    public static EmailTextHandlerFactory create(a_2<EmailActionHandler> emailActionHandler) {
        return new EmailTextHandlerFactory(emailActionHandler);
    }

    public static EmailTextHandler newInstance(EmailActionHandler emailActionHandler) {
        return new EmailTextHandler(emailActionHandler);
    }

    @Override
    public EmailTextHandler get() {
        // Nothing is cached, so two calls give two handlers.
        return newInstance(emailActionHandler.get());
    }
}
