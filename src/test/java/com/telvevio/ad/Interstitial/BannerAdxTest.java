/*
 * Tests BannerAdx as mediation uses it: a banner is requested with a server parameter, and
 * mediation's listener records the loaded view and each callback in order. A well-formed unit
 * loads and passes on every click until onDestroy; a malformed unit reports a failure.
 */
package com.telvevio.ad.Interstitial;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerAdxTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * The view handed to mediation on load, which is clicked to drive the click callbacks.
     */
    private View loaded;
    private final CustomEventBannerListener listener = new CustomEventBannerListener() {
        @Override
        public void onAdLoaded(View view) {
            loaded = view;
            heard.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            heard.add("failed " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            heard.add("left");
        }

        @Override
        public void onAdOpened() {
            heard.add("opened");
        }

        @Override
        public void onAdClosed() {
            heard.add("closed");
        }
    };
    private final MediationAdRequest request = new MediationAdRequest() {
        @Override
        public Date getBirthday() {
            return null;
        }

        @Override
        public int getGender() {
            return 0;
        }
    };

    @Test
    public void loadsTheServerParameterUnitAndRelaysClicksUntilDestroyed() {
        BannerAdx banner = request("ca-app-pub-0000000000000000/0000000006");
        assertEquals(Arrays.asList("loaded"), heard);
        // The loaded view must be the banner's own BannerAdView field.
        assertSame(banner.BannerAdView, loaded);
        loaded.performClick();
        idle();
        // One click on a loaded banner gives opened, left and closed in that order.
        assertEquals(Arrays.asList("loaded", "opened", "left", "closed"), heard);
        banner.onDestroy();
        // After onDestroy a click adds nothing, so the list keeps its four entries.
        loaded.performClick();
        idle();
        assertEquals(4, heard.size());
    }

    @Test
    public void anInvalidUnitFails() {
        request("ca-app-pub-0000000000000000");
        assertEquals(Arrays.asList("failed 1"), heard);
    }

    private BannerAdx request(String serverParameter) {
        BannerAdx banner = new BannerAdx();
        // The application context is used here, so the banner must load without an activity.
        banner.requestBannerAd(RuntimeEnvironment.getApplication(), listener, serverParameter,
                AdSize.SMART_BANNER, request, null);
        // Idles before returning so the load callback has already arrived when the test checks the
        // list.
        idle();
        return banner;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
