/*
 * Declares the account's id, name, contact, token and session-id accessors. In
 * AccountSessionManager each is forwarded to its local data source, so these values live there
 * rather than in the manager.
 */
package account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Базовое представление для взаимодействия учетной записью пользователя
 */
public interface AccountBaseView {
    @NonNull String getAccountId();
    void setFirstName(@Nullable String first);
    void setLastName(@Nullable String last);
    void setEmail(@NonNull String email);
    void setPhoneNumber(@Nullable String phone);
    @Nullable String getPhoneNumber();
    @Nullable String getEmail();
    @Nullable String getCountry();

    /**
     * AccountSessionManager counts the user as signed in only when this is neither null nor empty.
     */
    @Nullable String getToken();
    @Nullable String getSessionId();
    void setSessionId(@Nullable String sessionId);
}
