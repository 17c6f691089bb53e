/*
 * Checks SecureKeyManager's getCheckBCRContext action against the FirebaseAuth class here, which
 * keeps at most one anonymous user in memory. Each call must answer exactly one OK result whose
 * message is a token. A true first argument must replace the user; no argument or false must keep
 * it. start signs out first because FirebaseAuth.getInstance returns a shared instance whose user
 * would otherwise carry over.
 */
package it.priteza.securekeymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import it.gallerio.verificavincite.App;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureKeyManagerTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private CordovaPlugin plugin;

    @Before
    public void start() throws Exception {
        auth.signOut();
        plugin = App.plugin(App.launch(), "SecureKeyManager");
    }

    private String token(String args) throws Exception {
        App.Callback callback = App.execute(plugin, "getCheckBCRContext", args);
        // Exactly one result proves the action answers once, not once per step.
        assertEquals(1, callback.results.size());
        assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
        return callback.last().getStrMessage();
    }

    @Test
    public void signsInAnonymouslyAndAnswersTheUsersToken() throws Exception {
        String first = token("[]");
        FirebaseUser user = auth.getCurrentUser();
        assertNotNull(user);

        String again = token("[false]");
        assertSame(user, auth.getCurrentUser());
        // A FirebaseUser keeps its cached token unless asked to refresh, so a new token for the
        // same user shows the plugin requests a refreshed one.
        assertNotEquals(first, again);
        // getContext is not an action this plugin handles.
        assertFalse(App.execute(plugin, "getContext", "[]").handled);
    }

    @Test
    public void forcingANewContextReplacesTheSignedInUser() throws Exception {
        token("[true]");
        FirebaseUser user = auth.getCurrentUser();
        assertNotNull(user);
        String old = token("[]");

        String renewed = token("[true]");

        assertNotNull(auth.getCurrentUser());
        // A forced context yields a different user object, so the new token is built from a
        // different uid.
        assertNotEquals(user, auth.getCurrentUser());
        assertNotEquals(old, renewed);
    }

    @Test
    public void overlappingCallsEachGetTheirOwnAnswer() throws Exception {
        App.Callback first = new App.Callback();
        // The first call goes straight to plugin.execute with its own callback, overlapping the
        // second. Each must receive one answer, none crossed or dropped.
        plugin.execute("getCheckBCRContext", new JSONArray(), first);
        App.Callback second = App.execute(plugin, "getCheckBCRContext", "[]");

        assertEquals(1, first.results.size());
        assertEquals(1, second.results.size());
    }
}
