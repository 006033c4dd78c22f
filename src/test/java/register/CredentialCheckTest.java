/*
 * Checks the application's SignInClient against a stub server: a stored ID and PIN are accepted
 * and leave the account's token on the client, a wrong PIN is refused, and with nothing stored no
 * request is sent. Each check sets the client's subject, starts verifyCredentials and polls the
 * main looper until the callback has answered.
 */
package register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnovel.app.official.model.MelnoVelApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import auth.AuthModel;
import signin.SignInClient;
import storage.Prefs;
import stubs.StubServer;

/** The stored ID and PIN are checked with the server (SignInClient.verifyCredentials). */
@RunWith(RobolectricTestRunner.class)
public class CredentialCheckTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
        // Clearing Prefs.instance keeps stored values from this test out of the next one.
        Prefs.instance = null;
    }

    @Test
    public void storedCredentialsAreAcceptedAndAWrongPinIsNot() throws Exception {
        SignInClient holder = MelnoVelApplication.instance.authManager;
        assertEquals(List.of(Boolean.TRUE), verify(holder, new AuthModel("100020003000", "1234")));
        // A successful check leaves the token of the stub's first account on the client.
        assertEquals(server.state.getJSONArray("accounts").getJSONObject(0).getString("token"), holder.token);
        assertEquals(List.of(Boolean.FALSE), verify(holder, new AuthModel("100020003000", "0000")));
    }

    @Test
    public void withoutStoredCredentialsNothingIsSent() {
        SignInClient holder = MelnoVelApplication.instance.authManager;
        assertEquals(List.of(Boolean.FALSE), verify(holder, null));
        // The empty log shows the refusal for a missing subject happens before any request.
        assertTrue(server.log.isEmpty());
    }

    private static List<Object> verify(SignInClient holder, AuthModel stored) {
        holder.subject = stored;
        List<Object> results = new ArrayList<>();
        // Each answer is appended and the callback returns null as its result; one answer gives a
        // one-element list.
        holder.verifyCredentials(ok -> {
            results.add(ok);
            return null;
        });
        // Polls for up to ten seconds: each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms to give work off the main thread time; the loop stops at the first
        // answer.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse("no answer", results.isEmpty());
        return results;
    }
}
