// Stand-in for Firebase Auth, a sign-in service that can't be had here: anonymous users live in
// memory, and its Tasks come from the real play-services-tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Keeps a signed-in user, as an anonymous sign-in does; else creates a new one. */
    public synchronized Task<FirebaseUser> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(this);
        }
        return Tasks.forResult(currentUser);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void deleted(FirebaseUser user) {
        if (currentUser == user) {
            currentUser = null;
        }
    }
}
