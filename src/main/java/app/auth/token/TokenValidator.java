package app.auth.token;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import storage.TokenResponse;
import app.util.Toasts;

public final class TokenValidator {
    /**
     * The whole input must be "A" followed by 38 word characters or hyphens, 39 characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static TokenValidator instance;
    public final Toasts store;

    public TokenValidator(Toasts store) {
        this.store = store;
    }

    /**
     * Returns {@code true} if the entry has no access token or its token expires within
     * {@link #EXPIRY_SECONDS}, else returns {@code false}.
     *
     * @param response       stored token entry
     * @return true if the token is missing or about to expire, false otherwise
     */
    public boolean isValid(TokenResponse response) {
        if (TextUtils.isEmpty(response.accessToken)) {
            return true;
        }
        long timeNowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Example: issued 1000, lifetime 3600, now 1200. Then 4600 < 1200 + 3600 = 4800, so this
        // returns true.
        return (response.issuedAt + response.lifetime) < (timeNowSeconds + EXPIRY_SECONDS);
    }
}
