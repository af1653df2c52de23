/*
 * Exercises InterHelper and the two container helpers under Robolectric, with ActivityFirst as the
 * host. The static SDK fields are replaced with fake interstitials, and each listener callback is
 * recorded in order. Navigation is checked through the host shadow's queue of started activities,
 * which is cleared before each test. Ad settings are written straight into the "ads_pref" file,
 * and the SDK fields are nulled after each test. Queued main-looper work is run by hand to show
 * when a reload was posted.
 */
package com.nordeto.livevideocall.vcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.Ads.SDK;
import com.nordeto.livevideocall.vcall.appData.HomeActivity;
import com.nordeto.livevideocall.vcall.splashExit.ActivityFirst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * InterHelper's four calls and the two container helpers, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** An AdMob interstitial that is ready to show. */
    static class ReadyAdMobAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
        /**
         * Captured so the test can fire dismissal or show failure by hand, as the real SDK would
         * after show.
         */
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Only records the call, and fires no callback, so the test controls what happens
            // next.
            shown = true;
        }
    }

    /** An Audience Network interstitial that is loaded; showing it displays it. */
    static class ReadyAudienceAd extends com.facebook.ads.InterstitialAd {
        ReadyAudienceAd(Context context) {
            super(context, "test");
        }

        /**
         * Always answers loaded, so InterHelper treats this fake as a ready fallback without any
         * network load.
         */
        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public boolean show() {
            // Fires the displayed event synchronously inside show, using the listener InterHelper
            // attached.
            listener.onInterstitialDisplayed(this);
            return true;
        }

        /**
         * Lets the test dismiss the fallback later, after checking the state it is in while shown.
         */
        void dismiss() {
            listener.onInterstitialDismissed(this);
        }

        /**
         * Reports NO_FILL through the attached listener, standing for a fallback that errors
         * instead of showing.
         */
        void fail() {
            listener.onError(this, com.facebook.ads.AdError.NO_FILL);
        }
    }

    /**
     * Records each callback as a word, with the failure code appended, so whole sequences can be
     * compared to a list.
     */
    static class Calls implements InterHelper.OnIntertistialAdsListner {
        final List<String> calls = new ArrayList<>();

        public void onAdsLoaded() { calls.add("loaded"); }
        public void onAdsFailedToLoad(int code) { calls.add("failed " + code); }
        public void onAdsDismissed() { calls.add("dismissed"); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onLoggingImpression() { calls.add("impression"); }
        public void onAllEmpty() { calls.add("empty"); }
    }

    private Activity host;
    private final InterHelper interHelper = new InterHelper();
    private final Calls listener = new Calls();

    @Before
    public void setUp() {
        // The screen is fully started, so its own ad helpers have already run before the test
        // begins.
        host = ScreensTest.open(ActivityFirst.class);
        // Startup may have queued activities of its own. Clearing the queue makes the first check
        // see only InterHelper's start.
        shadowOf(host).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // The SDK fields are static and outlive each test instance. Nulling them keeps one test's
        // fake ads out of the next.
        SDK.ADMOBInterstitialAd = null;
        SDK.FBinterstitialAd = null;
    }

    private void setAdShow(String value) {
        // commit writes synchronously, so the value is stored before the helper under test reads
        // it.
        host.getSharedPreferences("ads_pref", Context.MODE_PRIVATE).edit().putString("isAdShow", value).commit();
    }

    /**
     * getNextStartedActivity removes what it returns, so each check consumes one start. Passing
     * false expects the queue to be empty.
     */
    private void assertNavigated(boolean navigated) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(navigated ? HomeActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Calls all four InterHelper entry points. The first three name HomeActivity and must start it
     * at once. The fourth has no target, so it starts HomeActivity only if navigateWithout is
     * true.
     */
    private void showEach(boolean navigateWithout) {
        interHelper.ShowIntertistialAds(host, HomeActivity.class, listener);
        assertNavigated(true);
        interHelper.ShowIntertistialBeforeNavigationAds(host, HomeActivity.class, listener);
        assertNavigated(true);
        interHelper.ShowIntertistialWithIntentAds(host, new Intent(host, HomeActivity.class), listener);
        assertNavigated(true);
        interHelper.ShowIntertistialWithoutNavigationAds(host, listener);
        assertNavigated(navigateWithout);
    }

    @Test
    public void unlessIsAdShowIsYesEachCallOnlyNavigates() {
        // "Yes" with a capital fails the exact "yes" check. Even a ready ad stays unshown, and no
        // callback fires.
        ReadyAdMobAd ad = new ReadyAdMobAd();
        SDK.ADMOBInterstitialAd = ad;
        setAdShow("Yes");
        showEach(false);
        assertFalse(ad.shown);
        assertTrue(listener.calls.isEmpty());
    }

    @Test
    public void withNoAdReadyEachCallReportsAllEmptyNavigatesAndLoadsAgain() {
        // The AdMob field is null and the Audience Network ad was never loaded, so no ad is ready
        // for any of the four calls.
        setAdShow("yes");
        SDK.FBinterstitialAd = new com.facebook.ads.InterstitialAd(host, "test");
        showEach(false);
        assertEquals(Arrays.asList("empty", "empty", "empty", "empty"), listener.calls);
        // A busy main looper shows that a reload was posted. Running it leaves the AdMob field
        // null because no load succeeds here.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SDK.ADMOBInterstitialAd);
    }

    @Test
    public void readyAdMobAdIsShownAndAFailedReloadAfterDismissLeavesNoAd() {
        setAdShow("yes");
        ReadyAdMobAd ad = new ReadyAdMobAd();
        SDK.ADMOBInterstitialAd = ad;
        // ShowIntertistialAds starts the target while the ad shows, so the dismissal afterwards
        // adds only "dismissed" and starts nothing.
        interHelper.ShowIntertistialAds(host, HomeActivity.class, listener);
        assertTrue(ad.shown);
        assertNavigated(true);
        ad.callback.onAdDismissedFullScreenContent();
        assertNavigated(false);
        assertEquals(Arrays.asList("dismissed"), listener.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SDK.ADMOBInterstitialAd);

        ReadyAdMobAd next = new ReadyAdMobAd();
        SDK.ADMOBInterstitialAd = next;
        // The before-navigation variant holds the start back until the ad is dismissed.
        interHelper.ShowIntertistialBeforeNavigationAds(host, HomeActivity.class, listener);
        assertTrue(next.shown);
        assertNavigated(false);
        next.callback.onAdDismissedFullScreenContent();
        assertNavigated(true);
    }

    @Test
    public void adMobShowFailureFallsBackToReadyAudienceNetworkAd() {
        setAdShow("yes");
        ReadyAdMobAd ad = new ReadyAdMobAd();
        ReadyAudienceAd fallback = new ReadyAudienceAd(host);
        SDK.ADMOBInterstitialAd = ad;
        SDK.FBinterstitialAd = fallback;
        interHelper.ShowIntertistialBeforeNavigationAds(host, HomeActivity.class, listener);
        // A show failure with code 1 is reported as "failed 1". The ready fallback then shows, and
        // its display is reported as "loaded". The AdMob field is cleared at once, while
        // navigation waits.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError(1, "not shown"));
        assertEquals(Arrays.asList("failed 1", "loaded"), listener.calls);
        assertNull(SDK.ADMOBInterstitialAd);
        assertNavigated(false);

        fallback.dismiss();
        assertEquals("dismissed", listener.calls.get(2));
        // After dismissal the field holds a different object, because the shown fallback has been
        // replaced.
        assertNotSame(fallback, SDK.FBinterstitialAd);
        assertNavigated(true);
    }

    @Test
    public void delayedNavigationGoesOnWhenAdMobFailsToShowAndNoFallbackShows() {
        setAdShow("yes");
        ReadyAdMobAd ad = new ReadyAdMobAd();
        SDK.ADMOBInterstitialAd = ad;
        interHelper.ShowIntertistialBeforeNavigationAds(host, HomeActivity.class, listener);
        // With no fallback set, the held-back navigation runs straight after the show failure.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError(1, "not shown"));
        assertNavigated(true);

        ReadyAdMobAd next = new ReadyAdMobAd();
        ReadyAudienceAd fallback = new ReadyAudienceAd(host);
        SDK.ADMOBInterstitialAd = next;
        SDK.FBinterstitialAd = fallback;
        interHelper.ShowIntertistialBeforeNavigationAds(host, HomeActivity.class, listener);
        next.callback.onAdFailedToShowFullScreenContent(new AdError(1, "not shown"));
        // A fallback that errors with NO_FILL still lets the held-back navigation run.
        fallback.fail();
        assertNavigated(true);
    }

    @Test
    public void adContainersStayEmptyAndHiddenWhenNoAdLoads() {
        // Each helper runs once with "yes" and once with "". The native container starts with a
        // stray child, which proves it gets emptied.
        for (String adShow : new String[]{"yes", ""}) {
            setAdShow(adShow);
            FrameLayout nativeContainer = new FrameLayout(host);
            FrameLayout bannerContainer = new FrameLayout(host);
            nativeContainer.addView(new View(host));
            new NativeHelper().shownativeads(host, nativeContainer);
            new BannerHelper().showbannerads(host, bannerContainer);
            // Only "yes" posts load work to the main looper. With "" nothing is queued.
            assertEquals(adShow.equals("yes"), !shadowOf(Looper.getMainLooper()).isIdle());
            shadowOf(Looper.getMainLooper()).idle();
            // No load succeeds under the test runner, so both containers stay empty and GONE.
            assertEquals(0, nativeContainer.getChildCount() + bannerContainer.getChildCount());
            assertEquals(View.GONE, nativeContainer.getVisibility());
            assertEquals(View.GONE, bannerContainer.getVisibility());
        }
    }
}
