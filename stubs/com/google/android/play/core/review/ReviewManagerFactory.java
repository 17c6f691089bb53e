// Stand-in for Play in-app review, an app-store service that can't be had here (see ReviewManager).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
