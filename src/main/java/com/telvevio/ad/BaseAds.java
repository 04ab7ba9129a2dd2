package com.telvevio.ad;

import android.app.Activity;

/**
 * Base of the app's ad wrappers. Each ad loads, shows and reports on its own; the activity
 * lifecycle hooks do nothing unless an ad needs them.
 */
public abstract class BaseAds {

    public abstract void onCreate(Activity activity);

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPaused(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * Returns true when the ad handled the back press; no ad does by default.
     */
    public boolean onBackPressed() {
        return false;
    }

    public abstract boolean canShow(int adType);

    public abstract boolean show(int adType);

    public abstract void prepare();

    public abstract void setListener(IAdListener listener);
}
