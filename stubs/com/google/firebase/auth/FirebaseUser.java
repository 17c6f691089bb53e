// Stand-in for a Firebase Auth user (see FirebaseAuth): an anonymous user held in memory, whose
// ID tokens carry its own uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString();
    private String token;

    FirebaseUser(FirebaseAuth auth) {
        this.auth = auth;
    }

    public Task<Void> delete() {
        auth.deleted(this);
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = uid + "." + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(token));
    }
}
