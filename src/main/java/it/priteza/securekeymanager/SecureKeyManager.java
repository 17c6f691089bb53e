/*
 * Cordova plugin that gives the JavaScript side a Firebase ID token for an anonymous user. The
 * "getCheckBCRContext" action signs in anonymously; if a new context is requested and a user
 * exists, it first deletes that user. Every successful path ends in getIdToken, which returns the
 * token string. deleteUser, signInAnonymously and getIdToken chain through completion listeners,
 * and only the final step or a failure answers the callback. Failures are sent as
 * "INTERNAL_ERROR:<tag>|<code>|<message>", where the tag names the step and branch. The
 * FirebaseAuth instance is static and set in pluginInitialize, which Cordova runs before execute.
 */
package it.priteza.securekeymanager;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class SecureKeyManager extends CordovaPlugin {

    /**
     * Shared by all instances; every method reads it, so it has to be set by pluginInitialize
     * before any action runs.
     */
    private static FirebaseAuth auth;

    /**
     * Deletes the current user and then signs in anonymously again
     */
    private void deleteUser(CallbackContext callbackContext) {
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            // Deletion is asynchronous. The callback is answered from the listener, either with a
            // token after a fresh sign-in or with an error.
            user.delete()
                    .addOnCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {
                                signInAnonymously(callbackContext);
                            } else {
                                Throwable ex = task.getException();
                                if (ex != null) {
                                    if (ex instanceof FirebaseAuthException) {

                                        String code = ((FirebaseAuthException) ex).getErrorCode();
                                        String message = ((FirebaseAuthException) ex).getMessage();
                                        // When the server reports the user as not found, the local
                                        // session is cleared with signOut. Once no current user
                                        // remains, a new anonymous user is created, just as after
                                        // a successful delete.
                                        if (code.equals("ERROR_USER_NOT_FOUND"))
                                        {
                                            auth.signOut();

                                            if(auth.getCurrentUser() == null)
                                            {
                                                Log.d("SecureKeyManager",
                                                        "current user is null, will execute signInAnonymously");
                                                signInAnonymously(callbackContext);
                                            }
                                            else
                                            {
                                                // Tag D01 covers a user still being present after
                                                // signOut.
                                                String errorMessage = "INTERNAL_ERROR:D01|" + code + "|" + message;
                                                Log.d("SecureKeyManager",errorMessage);
                                                sendResult(callbackContext, "ERROR", errorMessage);
                                            }
                                        }
                                        else
                                        {
                                            String errorMessage = "INTERNAL_ERROR:D02|" + code + "|" + message;
                                            Log.d("SecureKeyManager",errorMessage);
                                            sendResult(callbackContext, "ERROR", errorMessage);
                                        }
                                    } else {
                                        // Non-Firebase failures have no error code, so the fixed
                                        // "IECD03" fills the code field and keeps the three-part
                                        // format.
                                        String errorMessage = "INTERNAL_ERROR:D03|" + "IECD03|" + ex.getMessage();
                                        Log.d("SecureKeyManager",errorMessage);
                                        sendResult(callbackContext, "ERROR", errorMessage);
                                    }
                                } else {
                                    String errorMessage = "INTERNAL_ERROR:D04|" + "IECD04|Task failed without exception.";
                                    Log.d("SecureKeyManager",errorMessage);
                                    sendResult(callbackContext, "ERROR", errorMessage);
                                }
                            }
                        }
                    });
        } else {
            String errorMessage = "INTERNAL_ERROR:D04|" + "IECD05|Current user is null, it is impossible to delete.";
            Log.d("SecureKeyManager",errorMessage);
            sendResult(callbackContext, "ERROR", errorMessage);
        }
    }

    /**
     * Sends the ID token of the current user to the callback
     */
    private void getIdToken(CallbackContext callbackContext) {
        FirebaseUser user = auth.getCurrentUser();
        if(user != null)
        {
            // Passing true forces a token refresh instead of returning a cached token, so every
            // request yields a freshly issued token.
            user.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {
                                // On success the raw token string is the whole OK payload.
                                sendResult(callbackContext, "OK", ((GetTokenResult) task.getResult()).getToken());
                            } else {
                                String errorMessage;
                                Throwable ex = task.getException();
                                if (ex != null) {
                                    if (ex instanceof FirebaseAuthException) {
                                        errorMessage = "INTERNAL_ERROR:O01|" + ((FirebaseAuthException) ex).getErrorCode() + "|" + ((FirebaseAuthException) ex).getMessage();
                                        Log.d("SecureKeyManager",errorMessage);
                                    } else {
                                        errorMessage = "INTERNAL_ERROR:O02|"  + "IECO02|" + ex.getMessage();
                                        Log.d("SecureKeyManager",errorMessage);
                                    }
                                } else {
                                    errorMessage = "INTERNAL_ERROR:O03|" + "IECO03|Task failed without exception.";
                                    Log.d("SecureKeyManager",errorMessage);
                                }
                                // All three failure branches only build the message, and this
                                // single call sends it.
                                sendResult(callbackContext, "ERROR", errorMessage);
                            }
                        }
                    });
        }
        else
        {
            String errorMessage = "INTERNAL_ERROR:O04|" + "IECD05|Current user is null, it is impossible to obtain token.";
            Log.d("SecureKeyManager",errorMessage);
            sendResult(callbackContext, "ERROR", errorMessage);
        }
    }

    /**
     * Status "OK" maps to a success result, and any other string, such as the "ERROR" every caller
     * passes, gives an error result. Each call sends one result without keepCallback, so the
     * JavaScript callback is finished after it.
     */
    private static void sendResult(CallbackContext callbackContext, String status, String message) {
        PluginResult result;
        if (status.equals("OK")) {
            result = new PluginResult(PluginResult.Status.OK, message);
        } else {
            result = new PluginResult(PluginResult.Status.ERROR, message);
        }
        callbackContext.sendPluginResult(result);
    }

    /**
     * Creates the user to obtain a token
     */
    private void signInAnonymously(CallbackContext callbackContext) {
        // The listener is bound to the Cordova activity, so the Tasks API drops it if that
        // activity stops before sign-in completes.
        auth.signInAnonymously()
                .addOnCompleteListener(cordova.getActivity(), new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (task.isSuccessful()) {
                            // A successful sign-in leads straight to fetching the token for the
                            // now-current user.
                            getIdToken(callbackContext);
                        } else {
                            String errorMessage;
                            Throwable ex = task.getException();
                            if (ex != null) {
                                if (ex instanceof FirebaseAuthException) {
                                    errorMessage = "INTERNAL_ERROR:S01|" + ((FirebaseAuthException) ex).getErrorCode() + "|" + ((FirebaseAuthException) ex).getMessage();
                                    Log.d("SecureKeyManager",errorMessage);
                                } else {
                                    errorMessage = "INTERNAL_ERROR:S02|" + "IECS02|" + ex.getMessage();
                                    Log.d("SecureKeyManager",errorMessage);
                                }
                            } else {
                                errorMessage = "INTERNAL_ERROR:S03|" + "IECS03|Task failed without exception.";
                                Log.d("SecureKeyManager",errorMessage);
                            }
                            sendResult(callbackContext, "ERROR", errorMessage);
                        }
                    }
                });
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (action.equals("getCheckBCRContext")) {
            // For example, args [] signs in directly, and [true] with a current user deletes that
            // user first. [false], or [true] with no current user, also signs in directly.
            // optBoolean reads the first entry as a boolean and defaults to false.
            if(args.length() == 0)
                signInAnonymously(callbackContext);
            else
            {
                boolean forceNewContext = args.optBoolean(0,false);
                if(forceNewContext && auth.getCurrentUser() != null)
                    deleteUser(callbackContext);
                else
                    signInAnonymously(callbackContext);
            }
            // Returning true tells Cordova the action exists; its result arrives later through the
            // callback.
            return true;
        }
        // Any other action name is reported to Cordova as unsupported.
        return false;
    }

    @Override
    protected void pluginInitialize() {
        auth = FirebaseAuth.getInstance();
    }

}
