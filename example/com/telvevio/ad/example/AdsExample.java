package com.telvevio.ad.example;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.telvevio.ad.AdmobInterstitial;
import com.telvevio.ad.AdmobVideo;
import com.telvevio.ad.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs every ad of the library under Robolectric, doing the app's part and the
 * mediation SDK's part, and prints each callback that reaches the app or mediation. The banner's
 * ad unit and the Facebook placement come from the properties banner.unit and fb.placement.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    private static final String[] INTERSTITIALS = {"FBCustomInterstitial", "FBCustomBInterstitial",
            "FBCustomLInterstitial"};

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so the ads get a running
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IAdListener app = new IAdListener() {
            @Override
            public void onInterstitialShow() {
                System.out.println("app: onInterstitialShow");
            }

            @Override
            public void onInterstitialClose() {
                System.out.println("app: onInterstitialClose");
            }

            @Override
            public void onVideoStarted() {
                System.out.println("app: onVideoStarted");
            }

            @Override
            public void onVideoCompleted(boolean skipped) {
                System.out.println("app: onVideoCompleted skipped=" + skipped);
            }
        };

        System.out.println("== AdmobInterstitial");
        AdmobInterstitial interstitial = AdmobInterstitial.getInstance();
        interstitial.setListener(app);
        interstitial.onCreate(activity);
        // onCreate's load reports through a posted callback, so this first check is expected to
        // print false; after idle() the second check and show can succeed.
        System.out.println("canShow: " + interstitial.canShow(0));
        idle();
        System.out.println("canShow: " + interstitial.canShow(0));
        System.out.println("show: " + interstitial.show(0));
        idle();
        // After a show closes, the interstitial cannot be shown again until prepare() starts a new
        // load and idle() lets it report.
        interstitial.prepare();
        idle();
        System.out.println("show after prepare: " + interstitial.show(0));
        idle();

        System.out.println("== AdmobVideo");
        AdmobVideo video = AdmobVideo.getInstance();
        video.setListener(app);
        video.onCreate(activity);
        // While the video is paused its callbacks wait; they run only after onResume and the next
        // idle().
        video.onPaused(activity);
        idle();
        System.out.println("canShow while paused: " + video.canShow(0));
        video.onResume(activity);
        idle();
        // Two shows in a row: after a video completes, the next one loads by itself, so the second
        // show can succeed too.
        for (int i = 0; i < 2; i++) {
            System.out.println("show: " + video.show(0));
            idle();
        }

        System.out.println("== BannerAdx");
        CustomEventBanner banner = (CustomEventBanner) create("BannerAdx");
        // The anonymous listener can only write to an effectively final local, so the loaded view
        // is kept in a one-element array.
        final View[] loaded = new View[1];
        banner.requestBannerAd(activity, new CustomEventBannerListener() {
            @Override
            public void onAdLoaded(View view) {
                loaded[0] = view;
                System.out.println("mediation: onAdLoaded " + view.getClass().getSimpleName());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("mediation: onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                System.out.println("mediation: onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                System.out.println("mediation: onAdOpened");
            }

            @Override
            public void onAdClosed() {
                System.out.println("mediation: onAdClosed");
            }
        }, System.getProperty("banner.unit", "ca-app-pub-0000000000000000/0000000006"), AdSize.SMART_BANNER,
                new MediationAdRequest() {
                    @Override
                    public Date getBirthday() {
                        return null;
                    }

                    @Override
                    public int getGender() {
                        return 0;
                    }
                }, null);
        idle();
        // The view is null when the load failed, so there is nothing to click.
        if (loaded[0] != null) {
            loaded[0].performClick();
            idle();
        }
        // After onDestroy the banner's view sends no further callbacks.
        banner.onDestroy();

        for (final String name : INTERSTITIALS) {
            System.out.println("== " + name);
            CustomEventInterstitial ad = (CustomEventInterstitial) create(name);
            ad.requestInterstitialAd(new CustomEventInterstitialListener() {
                @Override
                public void onReceivedAd() {
                    System.out.println("mediation: onReceivedAd");
                }

                @Override
                public void onFailedToReceiveAd() {
                    System.out.println("mediation: onFailedToReceiveAd");
                }

                @Override
                public void onPresentScreen() {
                    System.out.println("mediation: onPresentScreen");
                }

                @Override
                public void onDismissScreen() {
                    System.out.println("mediation: onDismissScreen");
                }
            }, activity, name, System.getProperty("fb.placement", "1234567890_9876543210"), null, null);
            idle();
            ad.showInterstitial();
            idle();
            ad.destroy();
        }
    }

    /**
     * Creates a custom event from its class name, as the mediation SDK does.
     */
    private static Object create(String name) throws Exception {
        // The class must sit in the com.telvevio.ad.Interstitial package and have a public
        // no-argument constructor; a wrong name throws ClassNotFoundException and ends run().
        return Class.forName("com.telvevio.ad.Interstitial." + name).newInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
