/*
 * Runs the same tests against each of the three Facebook custom events, which are built by class
 * name as mediation does. Each test requests an ad through mediation's listener, idles the main
 * looper, and compares the callbacks heard in order. A placement of the form [digits]_[digits]
 * must be received and shown; an invalid or empty placement, or no activity, must fail.
 */
package com.telvevio.ad.Interstitial;

import android.app.Activity;
import android.os.Looper;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three Facebook custom events, each created by class name as mediation does.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FBCustomInterstitialsTest {
    private final List<String> heard = new ArrayList<>();
    private final CustomEventInterstitial ad;
    private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
        @Override
        public void onReceivedAd() {
            heard.add("received");
        }

        @Override
        public void onFailedToReceiveAd() {
            heard.add("failed");
        }

        @Override
        public void onPresentScreen() {
            heard.add("present");
        }

        @Override
        public void onDismissScreen() {
            heard.add("dismiss");
        }
    };

    /**
     * The class name fills {0}, so each test is reported under the event it ran on.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> classes() {
        return Arrays.asList(new Object[][]{{"FBCustomInterstitial"}, {"FBCustomBInterstitial"},
                {"FBCustomLInterstitial"}});
    }

    /**
     * The runner makes a new instance for every test, so each test gets a fresh ad and an empty
     * list.
     */
    public FBCustomInterstitialsTest(String name) throws Exception {
        ad = (CustomEventInterstitial) Class.forName("com.telvevio.ad.Interstitial." + name).newInstance();
    }

    @Test
    public void aPlacementIsReceivedAndShown() {
        request(activity(), "1234567890_9876543210");
        ad.showInterstitial();
        idle();
        assertEquals(Arrays.asList("received", "present", "dismiss"), heard);
    }

    @Test
    public void anInvalidPlacementFails() {
        // This placement lacks the [digits]_[digits] form, so the load must fail.
        request(activity(), "placement");
        assertEquals(Arrays.asList("failed"), heard);
    }

    @Test
    public void anEmptyPlacementOrNoActivityFails() {
        request(activity(), "");
        // Both requests must fail, and the show that follows must add nothing, so only two
        // failures are heard.
        request(null, "1234567890_9876543210");
        ad.showInterstitial();
        idle();
        assertEquals(Arrays.asList("failed", "failed"), heard);
    }

    private void request(Activity activity, String serverParameter) {
        ad.requestInterstitialAd(listener, activity, "label", serverParameter, null, null);
        idle();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
