/*
 * Persists the login id and PIN of the AuthModel held in subject through the preferences cipher,
 * passes them in an AuthRequest to client for checking, and derives a padded user id from the
 * numeric login id. The subject field is also read as a ClientKey to find a live connection in the
 * ConnectionManager when sign-in fails. Connection failures are first posted to that manager's
 * handler. Callers must set subject before use, since most methods read it.
 */
package signin;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.f1_2;

import auth.AuthModel;
import client.ApiClient;
import common.ModelConfig;
import internal.ConnectionFailedListener;
import internal.NullChecks;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import requests.AuthRequest;
import checks.Preconditions;
import storage.Prefs;
import storage.PrefsCipher;
import tasks.TaskRunnable;

import java.util.Arrays;
import java.util.NoSuchElementException;

// Saves sign-in credentials, derives a user id and reports sign-in failures.
// As the application's login holder it also checks the credentials (subject) with the server
// through client and keeps the API token.
public final class SignInClient implements ConnectionFailedListener {

    /**
     * Set true only after saveCredentials has queued its edit. It stays false if getting the
     * preferences or the editor throws.
     */
    public boolean saved;

    public Object data;

    /**
     * Read as an AuthModel by the credential methods and as a ClientKey by handleSignInFailure;
     * the casts fail for any other type.
     */
    public Object subject;

    public Object extra;

    public Object client;

    public Object manager;

    /** The API token the server issued at the last login or credential check. */
    public Object token;

    public boolean loggedIn;

    public Object listener;

    public Object context;

    /** As the timeline list model: the items (apiClient), the DisplayType (credentials) and the last PageInfo (host). */
    public Object apiClient;

    public Object credentials;

    public Object host;

    public void saveCredentials() {
        AuthModel authModel = (AuthModel) subject;
        if (authModel != null) {
            try {
                Prefs prefs = Prefs.getInstance();
                SharedPreferences.Editor editor = prefs.preferences.edit();
                String loginId = authModel.loginId;
                // Each value is written only when its key is absent, so existing stored
                // credentials are kept rather than overwritten.
                boolean loginIdPresent = prefs.contains("AuthModel.loginId");
                PrefsCipher cipher = prefs.cipher;
                if (!loginIdPresent) {
                    // A failure encoding one value skips just that entry; the other entry and the
                    // apply still go ahead.
                    try {
                        editor.putString(PrefsCipher.encodeKey("AuthModel.loginId"), cipher.encode(loginId));
                    } catch (Exception ignored) {
                    }
                }
                String pin = authModel.pin;
                if (!prefs.contains("AuthModel.pin")) {
                    try {
                        editor.putString(PrefsCipher.encodeKey("AuthModel.pin"), cipher.encode(pin));
                    } catch (Exception ignored) {
                    }
                }
                // apply queues the commit without waiting for the disk write.
                editor.apply();
                this.saved = true;
                return;
            } catch (Exception ignored) {
                return;
            }
        }
    }

    public void verifyCredentials(final Function1 lambdaFunction) {
        AuthModel authModel = (AuthModel) subject;
        // With no subject the callback gets false at once and nothing is sent. Otherwise loginId
        // and pin go out in an AuthRequest through client, and the callback travels with that
        // request instead of being called here.
        if (authModel == null) {
            lambdaFunction.invoke(Boolean.FALSE);
        } else {
            ((f1_2) client).j(new AuthRequest(new f1_2(authModel.loginId, authModel.pin)), false, new f1_2(this, 18, lambdaFunction));
        }
    }

    // The numeric login id is tripled and wrapped in a persisted random five-digit prefix and suffix.
    public String generateUserId() {
        AuthModel authModel = (AuthModel) subject;
        String stored = "";
        String loginId;
        if (authModel == null || (loginId = authModel.loginId) == null) {
            loginId = "";
        }
        // A missing or non-numeric login id, such as "" or "ab12", ends here with null and touches
        // no preferences.
        Long parsedId = StringsKt.toLongOrNull(loginId);
        if (parsedId == null) {
            return null;
        }
        long numericId = parsedId.longValue();
        Prefs prefs = Prefs.getInstance();
        String storedValue = prefs.getString("AuthModel.userIdRandom", null);
        if (storedValue != null) {
            stored = storedValue;
        }
        String prefix;
        String suffix;
        // Only a stored value of exactly ten characters is reused, split into two five-character
        // halves.
        if (stored.length() == 10) {
            prefix = stored.substring(0, 5);
            Preconditions.checkNotNullValue("substring(...)", prefix);
            suffix = stored.substring(5, 10);
            Preconditions.checkNotNullValue("substring(...)", suffix);
        } else {
            // The range is inclusive, so each half is 0 to 99999, and %05d pads it; for example,
            // 42 becomes "00042".
            IntRange range = new IntRange(0, 99999);
            Random random = Random.Default;
            int first;
            try {
                first = RangesKt.random(range, random);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            prefix = String.format("%05d", Arrays.copyOf(new Object[]{Integer.valueOf(first)}, 1));
            IntRange secondRange = new IntRange(0, 99999);
            int second;
            try {
                second = RangesKt.random(secondRange, random);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            suffix = String.format("%05d", Arrays.copyOf(new Object[]{Integer.valueOf(second)}, 1));
            SharedPreferences.Editor editor = prefs.preferences.edit();
            String combined = prefix.concat(suffix);
            // The new pair is saved only when no value exists yet under this key.
            if (!prefs.contains("AuthModel.userIdRandom")) {
                try {
                    editor.putString(PrefsCipher.encodeKey("AuthModel.userIdRandom"), prefs.cipher.encode(combined));
                } catch (Exception ignored) {
                }
            }
            editor.apply();
        }
        // Example: login id "12345" with stored "0004200077" gives "00042" + 37035 + "00077" =
        // "000423703500077". The product uses long arithmetic, so ids above Long.MAX_VALUE / 3
        // wrap, and a negative id puts a minus sign in the middle.
        return prefix + (numericId * 3) + suffix;
    }

    public void handleSignInFailure(ModelConfig modelConfig) {
        // The connection map is keyed by the subject taken as a ClientKey; with no entry the
        // failure is ignored.
        ClientConnection connection = (ClientConnection) ((ConnectionManager) manager).connections.get((ClientKey) subject);
        if (connection != null) {
            // This must run on the manager's handler thread, and the check is made before the
            // client is touched.
            NullChecks.checkHandlerThread(connection.manager.handler);
            ApiClient apiClient = connection.client;
            String name = apiClient.getClass().getName();
            String result = String.valueOf(modelConfig);
            // The capacity adds 25, the length of the fixed text "onSignInFailed for " plus " with
            // ". The client is disconnected before the connection's own failure handling runs.
            apiClient.disconnect(new StringBuilder(name.length() + 25 + result.length()).append("onSignInFailed for ").append(name).append(" with ")
                    .append(result).toString());
            connection.handleFailure(modelConfig, null);
        }
    }

    /**
     * Does no work on the calling thread; it posts a TaskRunnable carrying this client and the
     * config to the manager's handler.
     */
    @Override
    public void onConnectionFailed(ModelConfig modelConfig) {
        ((ConnectionManager) this.manager).handler.post(new TaskRunnable(this, modelConfig, 4, false));
    }
}
