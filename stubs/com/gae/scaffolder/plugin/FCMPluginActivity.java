// Stand-in for the activity of the FCM plug-in (its work is Firebase Messaging, which can't be
// had here): a plain activity that closes at once.
package com.gae.scaffolder.plugin;

import android.app.Activity;
import android.os.Bundle;

public class FCMPluginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
