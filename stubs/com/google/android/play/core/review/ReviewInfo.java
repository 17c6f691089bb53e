// Stand-in for Play in-app review's flow token (see ReviewManager).
package com.google.android.play.core.review;

public class ReviewInfo {
}
