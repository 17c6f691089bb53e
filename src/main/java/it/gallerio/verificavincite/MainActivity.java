package it.gallerio.verificavincite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    private abstract static class ActivityLauncher{
        public static void launchActivity(String className, Bundle extras, Context context){
            Class activityClass = null;
            Intent intent=null;
            try {
                activityClass = Class.forName(className, false, context.getClassLoader());
                if (!isExportedActivity(activityClass, context)) {
                    activityClass = null;
                }
            } catch (ClassNotFoundException e) {
                activityClass = null;
            }
            if (activityClass == null) {
                // Fall back to the FCM plugin activity
                try {
                    activityClass = Class.forName("com.gae.scaffolder.plugin.FCMPluginActivity");
                } catch (ClassNotFoundException ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
            if (activityClass!=null) {
                intent = new Intent(context, activityClass);
            }
            if (intent!=null) {
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        }

        private static boolean isExportedActivity(Class activityClass, Context context) {
            try {
                ActivityInfo info = context.getPackageManager()
                        .getActivityInfo(new ComponentName(context, activityClass), 0);
                return info.exported;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Starts the activity named by the "click_action" extra, passing on the intent's extras
     */
    public void handleIntent(Intent intent) {
        if(!intent.hasExtra("click_action")) {
            return;
        }
        String action = intent.getStringExtra("click_action");
        Bundle extras = intent.getExtras();
        ActivityLauncher.launchActivity(action, extras, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        loadUrl(launchUrl);

        // Check if there is a pending notification, unless the activity is only being recreated
        // This will launched an activity if needed depending on the notification action
        if (savedInstanceState == null && getIntent().getExtras() != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Received a notification
        // This will launched an activity if needed depending on the notification action
        if (intent.getExtras() != null) {
            handleIntent(intent);
        }
    }
}
