// Stand-in for Play in-app review, an app-store service that can't be had here: the review flow
// shows nothing and completes, as it does where the store shows no prompt. Its Tasks come from
// the real play-services-tasks.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "review flow launched on " + activity.getLocalClassName());
        return Tasks.forResult(null);
    }
}
