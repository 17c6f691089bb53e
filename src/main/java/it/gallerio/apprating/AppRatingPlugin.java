/*
 * Exposes two Cordova actions: "showPrompt" runs the Play in-app review flow, and "browse" opens
 * the app's store page. The review path is two chained asynchronous tasks. showRatingPrompt
 * requests a ReviewInfo, launchReviewFlow passes it to the same manager and activity, and
 * handleReviewResult reports the outcome, so the callback is answered only after the last task
 * completes.
 */
package it.gallerio.apprating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class AppRatingPlugin extends CordovaPlugin {
  private static final String LOG_TAG = "AppRatingPlugin";

  /**
   * Ends the JavaScript call for the launched flow: success when the task succeeded, otherwise an
   * error carrying the exception's message.
   */
  private static void handleReviewResult(
      CallbackContext callbackContext,
      Task<Void> task
  ) {
    if (task.isSuccessful()) {
      Log.d(LOG_TAG, "The review flow has finished");
      callbackContext.success();
    } else {
      var ex = task.getException();
      Log.d(LOG_TAG, "Failed to launch the review flow: ", ex);
      callbackContext.error("Failed to launch the review flow: " + ex.getMessage());
    }
  }

  /**
   * Runs when the ReviewInfo request finishes; a successful request hands its ReviewInfo straight
   * on, while a failed one ends the callback with an error and no flow is shown.
   */
  private static void launchReviewFlow(
      ReviewManager manager,
      Activity activity,
      CallbackContext callbackContext,
      Task<ReviewInfo> task
  ) {
    if (task.isSuccessful()) {
      Log.d(LOG_TAG, "Review flow initialized");
      var reviewInfo = task.getResult();
      var flow = manager.launchReviewFlow(activity, reviewInfo);
      flow.addOnCompleteListener(t -> handleReviewResult(callbackContext, t));
    } else {
      var ex = task.getException();
      Log.d(LOG_TAG, "Failed to init the review flow: ", ex);
      callbackContext.error("Failed to init the review flow: " + ex.getMessage());
    }
  }

  private void showRatingPrompt(CallbackContext callbackContext) {
    var activity = cordova.getActivity();
    var manager = ReviewManagerFactory.create(activity);

    Log.d(LOG_TAG, "Initializing the review flow");
    var request = manager.requestReviewFlow();

    request.addOnCompleteListener(t -> launchReviewFlow(manager, activity, callbackContext, t));
  }

  protected void openMarketPage(CallbackContext callbackContext) {
      final String appPackageName = cordova.getActivity().getPackageName();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
      // NO_HISTORY keeps the store activity out of the back stack once the user leaves it; the
      // other two flags open it as a separate document task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      cordova.getActivity().startActivity(intent);
      // Success is reported as soon as the intent is started, not when the user leaves the store
      // page.
      callbackContext.success();
  }

  @Override
  public boolean execute(
      String action,
      JSONArray args,
      CallbackContext callbackContext
  ) {
      // An unknown action returns false, which Cordova treats as unsupported.
      switch (action) {
          case "showPrompt":
              showRatingPrompt(callbackContext);
              break;
          case "browse":
              openMarketPage(callbackContext);
              break;
          default:
              return false;
      }
      return true;
  }
}
