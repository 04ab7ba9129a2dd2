/*
 * Tests the two singleton ads through the app's listener: each test records what the listener
 * hears in order and checks that list after idling the main looper. The interstitial test checks
 * that a closed ad needs prepare() before it shows again. The two video tests check that the next
 * video loads by itself and that callbacks wait while paused.
 */
package com.telvevio.ad;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's two singleton ads. Each test leaves its singleton with no ad showing, so their order
 * does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {
    /**
     * A new test instance is made for each test, so the list starts empty each time even though
     * the ads are shared singletons.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private final IAdListener listener = new IAdListener() {
        @Override
        public void onInterstitialShow() {
            heard.add("show");
        }

        @Override
        public void onInterstitialClose() {
            heard.add("close");
        }

        @Override
        public void onVideoStarted() {
            heard.add("started");
        }

        @Override
        public void onVideoCompleted(boolean skipped) {
            heard.add("completed " + skipped);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialShowsAndIsRebuiltAfterClose() {
        AdmobInterstitial ad = AdmobInterstitial.getInstance();
        ad.setListener(listener);
        ad.onCreate(activity);
        // The load from onCreate has not reported yet, because its callback waits on the main
        // looper.
        assertFalse(ad.canShow(0));
        assertFalse(ad.show(0));
        idle();
        assertTrue(ad.show(0));
        idle();
        assertEquals(Arrays.asList("show", "close"), heard);
        // A closed interstitial stays unshowable until prepare() is called.
        assertFalse(ad.canShow(0));
        assertFalse(ad.show(0));
        ad.prepare();
        idle();
        assertTrue(ad.show(0));
        idle();
        assertEquals(Arrays.asList("show", "close", "show", "close"), heard);
    }

    @Test
    public void videoPlaysAndTheNextOneLoadsByItself() {
        AdmobVideo video = AdmobVideo.getInstance();
        video.setListener(listener);
        video.onCreate(activity);
        idle();
        assertTrue(video.show(0));
        // show() takes the loaded video, so canShow is false until the posted callbacks run and
        // the next load reports.
        assertFalse(video.canShow(0));
        idle();
        assertEquals(Arrays.asList("started", "completed false"), heard);
        assertTrue(video.canShow(0));
    }

    @Test
    public void videoCallbacksWaitWhilePaused() {
        AdmobVideo video = AdmobVideo.getInstance();
        video.setListener(listener);
        video.onCreate(activity);
        idle();
        // The pause comes after the load has reported, so show still returns true, but nothing is
        // heard until onResume and an idle.
        video.onPaused(activity);
        assertTrue(video.show(0));
        idle();
        assertEquals(0, heard.size());
        video.onResume(activity);
        idle();
        assertEquals(Arrays.asList("started", "completed false"), heard);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
