/*
 * Shows full-screen interstitial ads from two networks, AdMob and the Facebook Audience Network,
 * around screen changes or on their own, and reports ad events to a caller-supplied listener. Each
 * entry point first checks the "isAdShow" preference. It then tries the ad held in the static
 * SDK.ADMOBInterstitialAd field, falls back to SDK.FBinterstitialAd when that one reports it is
 * loaded, and otherwise reports onAllEmpty and starts a new AdMob load. Dismiss and failure
 * callbacks write new or null ads back into those two static fields, so every call shares the
 * cache that the previous call left. The four public methods differ only in when, or whether, they
 * start the next activity.
 */
package com.nordeto.livevideocall.vcall.Ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Declares no fields of its own, so any instance behaves the same. All ad state lives in the
 * static SDK fields, and the ad unit IDs are read from Preference under the keys "Am_Inter" and
 * "Fb_Inter" each time they are needed.
 */
public class InterHelper {

    /**
     * The callbacks a caller receives. onAdsFailedToLoad gets an AdMob AdError code or a Facebook
     * getErrorCode value, depending on which network failed, so the same number can mean different
     * things. onAdsLoaded is called from both the Facebook displayed and loaded callbacks.
     */
    public interface OnIntertistialAdsListner {
        void onAdsLoaded();
        void onAdsFailedToLoad(int code);
        void onAdsDismissed();
        void onAdClicked();
        void onLoggingImpression();
        void onAllEmpty();
    }

    /**
     * Starts activityClass at once and then tries to show an ad, so navigation does not depend on
     * whether an ad is ready, shown or dismissed. With ads disabled it only navigates.
     */
    public void ShowIntertistialAds(Activity activity, Class activityClass, OnIntertistialAdsListner onAdsListner) {
        // Only the exact string "yes" turns ads on. Any other stored value takes the else branch
        // below, which just navigates.
        if (Preference.getString(activity, "isAdShow").equals("yes")) {
            // Runs before the try, so an exception while showing the ad cannot stop the new screen
            // from opening.
            activity.startActivity(new Intent(activity, activityClass));
            // Any exception in the selection and show steps ends in the catch below, which reports
            // onAllEmpty and reloads AdMob.
            try {
                // A non-null AdMob ad counts as ready. The callbacks below keep this invariant by
                // setting the field to null whenever a load or a show fails.
                if (SDK.ADMOBInterstitialAd != null) {

                    // The callback has to be attached before show() below so that it is in place
                    // when the dismiss or failure event for this ad arrives.
                    SDK.ADMOBInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdsListner.onAdsFailedToLoad(adError.getCode());
                            // A failed show uses the ad up, so it is cleared.
                            SDK.ADMOBInterstitialAd = null;

                            // Falls back to Facebook only if an ad object exists and reports
                            // itself loaded. If not, the caller has already had onAdsFailedToLoad
                            // and nothing else is shown.
                            if (SDK.FBinterstitialAd != null && SDK.FBinterstitialAd.isAdLoaded()) {
                                // The listener passes each Facebook event straight to the caller's
                                // matching method. In the dismiss handler it also swaps in a fresh
                                // Facebook ad.
                                SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        onAdsListner.onAdsDismissed();
                                        // Destroys the ad that was just shown before replacing it.
                                        // A new InterstitialAd is then built with the "Fb_Inter"
                                        // unit ID and loaded, so a later call can find a ready
                                        // Facebook ad.
                                        if (SDK.FBinterstitialAd != null) {
                                            SDK.FBinterstitialAd.destroy();
                                        }
                                        SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                                        SDK.FBinterstitialAd.loadAd();
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        onAdsListner.onAdClicked();
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        onAdsListner.onLoggingImpression();
                                    }
                                });
                                SDK.FBinterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            onAdsListner.onAdsDismissed();
                            // Starts a new AdMob load after a dismissal. The load is asynchronous:
                            // the new ad replaces SDK.ADMOBInterstitialAd only when onAdLoaded
                            // runs, and a failed load sets the field to null so that later calls
                            // skip AdMob.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    SDK.ADMOBInterstitialAd = interstitialAd;
                                    Log.i("AdmobInter", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i("AdmobInter", loadAdError.getMessage());
                                    SDK.ADMOBInterstitialAd = null;
                                }
                            });

                        }
                    });
                    // Shown with the calling activity, which has already called startActivity
                    // above.
                    SDK.ADMOBInterstitialAd.show(activity);

                } else if (SDK.FBinterstitialAd.isAdLoaded()) {
                    // Reached only when SDK.ADMOBInterstitialAd is null. If SDK.FBinterstitialAd
                    // is also null, the isAdLoaded() check in the else-if throws
                    // NullPointerException and control jumps to the catch block instead of here.
                    SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // After a Facebook dismissal the caller hears onAdsDismissed first,
                            // and then the used ad is replaced with a freshly loading one.
                            onAdsListner.onAdsDismissed();

                            if (SDK.FBinterstitialAd != null) {
                                SDK.FBinterstitialAd.destroy();
                            }
                            // The unit ID is read again from Preference on each recreation, so a
                            // changed "Fb_Inter" value takes effect from the next Facebook ad
                            // onward.
                            SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                            SDK.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    SDK.FBinterstitialAd.show();
                } else {
                    // Neither network had an ad ready. The caller is told at once, and the AdMob
                    // load that follows only helps later calls, because it finishes
                    // asynchronously.
                    onAdsListner.onAllEmpty();
                    // On success this load fills SDK.ADMOBInterstitialAd, so the next call takes
                    // the AdMob branch. On failure the field stays null.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            SDK.ADMOBInterstitialAd = interstitialAd;
                            Log.i("AdmobInter", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("AdmobInter", loadAdError.getMessage());
                            SDK.ADMOBInterstitialAd = null;
                        }
                    });
                }
            } catch (Exception e) {
                // For example, with isAdShow "yes", the AdMob field null and the Facebook field
                // null: the else-if throws, control lands here, onAllEmpty fires, and an AdMob
                // load begins. The activity was already started before the try, so it is not
                // started again.
                onAdsListner.onAllEmpty();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        SDK.ADMOBInterstitialAd = interstitialAd;
                        Log.i("AdmobInter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("AdmobInter", loadAdError.getMessage());
                        SDK.ADMOBInterstitialAd = null;
                    }
                });

            }
        } else {
            // Ads disabled: navigates without touching the ad fields or calling any listener
            // method.
            activity.startActivity(new Intent(activity, activityClass));
        }


    }

    /**
     * Shows an ad first and starts activityClass only once the ad flow ends: on dismissal, on a
     * failure with no fallback, or right away when no ad is ready. If the preference is not "yes"
     * it navigates at once.
     */
    public void ShowIntertistialBeforeNavigationAds(Activity activity, Class activityClass, OnIntertistialAdsListner onAdsListner) {
        if (Preference.getString(activity, "isAdShow").equals("yes")) {

            try {
                // Unlike ShowIntertistialAds, no startActivity has run yet. Every exit path below
                // therefore has to start the activity itself, or the user stays on the current
                // screen.
                if (SDK.ADMOBInterstitialAd != null) {
                    SDK.ADMOBInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdsListner.onAdsFailedToLoad(adError.getCode());
                            // The failed AdMob ad is dropped here too, so the next call tries
                            // Facebook or reloads.
                            SDK.ADMOBInterstitialAd = null;

                            // If Facebook can take over, navigation waits for its dismiss or error
                            // callback. Otherwise the else branch navigates at once.
                            if (SDK.FBinterstitialAd != null && SDK.FBinterstitialAd.isAdLoaded()) {
                                SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        onAdsListner.onAdsDismissed();
                                        if (SDK.FBinterstitialAd != null) {
                                            SDK.FBinterstitialAd.destroy();
                                        }
                                        SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                                        SDK.FBinterstitialAd.loadAd();

                                        // Navigation follows the Facebook reload request, so the
                                        // replacement ad is already loading while the next screen
                                        // opens.
                                        activity.startActivity(new Intent(activity, activityClass));
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                        // A Facebook error ends the ad flow, so the deferred
                                        // navigation happens here as well as after dismissal.
                                        activity.startActivity(new Intent(activity, activityClass));
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        onAdsListner.onAdClicked();
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        onAdsListner.onLoggingImpression();
                                    }
                                });
                                SDK.FBinterstitialAd.show();
                            } else {
                                // No fallback ad is available after the AdMob failure, so the user
                                // moves on immediately.
                                activity.startActivity(new Intent(activity, activityClass));
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            onAdsListner.onAdsDismissed();
                            // The reload is only started here and finishes asynchronously.
                            // Navigation below does not wait for it.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    SDK.ADMOBInterstitialAd = interstitialAd;
                                    Log.i("AdmobInter", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i("AdmobInter", loadAdError.getMessage());
                                    SDK.ADMOBInterstitialAd = null;
                                }
                            });
                            // Navigation after an AdMob dismissal. The onAdsDismissed callback
                            // above has already run, so the caller sees the dismissal before the
                            // new screen starts.
                            activity.startActivity(new Intent(activity, activityClass));

                        }
                    });
                    SDK.ADMOBInterstitialAd.show(activity);

                } else if (SDK.FBinterstitialAd.isAdLoaded()) {
                    // Reached when AdMob has no ad. A null Facebook field throws in the else-if
                    // and is handled by the catch, which navigates.
                    SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            onAdsListner.onAdsDismissed();
                            if (SDK.FBinterstitialAd != null) {
                                SDK.FBinterstitialAd.destroy();
                            }
                            SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                            SDK.FBinterstitialAd.loadAd();
                            // The Facebook path navigates only after dismissal (here) or on error
                            // (below). onAdsLoaded, onAdClicked and onLoggingImpression do not
                            // navigate.
                            activity.startActivity(new Intent(activity, activityClass));
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                            // A Facebook error starts the activity so the user is not left waiting
                            // on an ad that will not appear.
                            activity.startActivity(new Intent(activity, activityClass));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    SDK.FBinterstitialAd.show();
                } else {
                    // Order here: caller notified, activity started, then an AdMob reload
                    // requested for future calls.
                    onAdsListner.onAllEmpty();
                    // Navigates right away because there is no ad to wait for.
                    activity.startActivity(new Intent(activity, activityClass));
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            SDK.ADMOBInterstitialAd = interstitialAd;
                            Log.i("AdmobInter", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("AdmobInter", loadAdError.getMessage());
                            SDK.ADMOBInterstitialAd = null;
                        }
                    });
                }
            } catch (Exception e) {
                onAdsListner.onAllEmpty();
                // Since nothing has navigated before the try in this method, the catch path must
                // start the activity itself. An exception thrown after show() has already been
                // called could therefore lead to a second start once the ad's own callback
                // navigates.
                activity.startActivity(new Intent(activity, activityClass));
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        SDK.ADMOBInterstitialAd = interstitialAd;
                        Log.i("AdmobInter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("AdmobInter", loadAdError.getMessage());
                        SDK.ADMOBInterstitialAd = null;
                    }
                });

            }
        } else {
            // Ads disabled: plain navigation with no listener calls.
            activity.startActivity(new Intent(activity, activityClass));
        }


    }

    /**
     * Works like ShowIntertistialAds but starts a prebuilt Intent, so any extras or flags the
     * caller set on it are kept. The intent is started before any ad logic runs, in both the
     * enabled and the disabled branch.
     */
    public void ShowIntertistialWithIntentAds(Activity activity, Intent intent, OnIntertistialAdsListner onAdsListner) {
        if (Preference.getString(activity, "isAdShow").equals("yes")) {

            // Starting the intent ahead of the try keeps navigation independent of the ad outcome
            // and of any exception thrown while showing.
            activity.startActivity(intent);
            try {
                // Same selection order as the other methods: a cached AdMob ad first, then a
                // loaded Facebook ad, otherwise report empty and reload AdMob.
                if (SDK.ADMOBInterstitialAd != null) {
                    SDK.ADMOBInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdsListner.onAdsFailedToLoad(adError.getCode());
                            // Clears the failed AdMob ad before trying Facebook, so a later call
                            // does not reuse it.
                            SDK.ADMOBInterstitialAd = null;
                            // The null check is needed here because this callback runs later, when
                            // SDK.FBinterstitialAd may have been changed by other calls.
                            if (SDK.FBinterstitialAd != null && SDK.FBinterstitialAd.isAdLoaded()) {
                                SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        onAdsListner.onAdsDismissed();
                                        if (SDK.FBinterstitialAd != null) {
                                            SDK.FBinterstitialAd.destroy();
                                        }
                                        // Replaces the dismissed Facebook ad with a new one
                                        // loading under the "Fb_Inter" unit ID.
                                        SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                                        SDK.FBinterstitialAd.loadAd();
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        onAdsListner.onAdClicked();
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        onAdsListner.onLoggingImpression();
                                    }
                                });
                                SDK.FBinterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            onAdsListner.onAdsDismissed();
                            // Refills the AdMob cache after a dismissal. A successful load
                            // overwrites the field, and a failed one sets it to null.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    SDK.ADMOBInterstitialAd = interstitialAd;
                                    Log.i("AdmobInter", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i("AdmobInter", loadAdError.getMessage());
                                    SDK.ADMOBInterstitialAd = null;
                                }
                            });
                        }
                    });
                    // The full-screen callback was set just above, before this show, so dismissal
                    // and failure go through it.
                    SDK.ADMOBInterstitialAd.show(activity);
                } else if (SDK.FBinterstitialAd.isAdLoaded()) {
                    // Facebook branch for this method. No navigation is tied to its callbacks,
                    // because the intent was already started.
                    SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            onAdsListner.onAdsDismissed();
                            if (SDK.FBinterstitialAd != null) {
                                SDK.FBinterstitialAd.destroy();
                            }
                            // Builds a new Facebook ad for the next call, after the old one was
                            // destroyed.
                            SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                            SDK.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    SDK.FBinterstitialAd.show();
                } else {
                    // Nothing to show: onAllEmpty, then an asynchronous AdMob load that later
                    // calls can use.
                    onAdsListner.onAllEmpty();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            SDK.ADMOBInterstitialAd = interstitialAd;
                            Log.i("AdmobInter", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("AdmobInter", loadAdError.getMessage());
                            SDK.ADMOBInterstitialAd = null;
                        }
                    });
                }
            } catch (Exception e) {
                // Reports exceptions from the try, such as a null Facebook field in the else-if,
                // as all empty, and starts an AdMob reload. The intent is not started again.
                onAdsListner.onAllEmpty();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        SDK.ADMOBInterstitialAd = interstitialAd;
                        Log.i("AdmobInter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("AdmobInter", loadAdError.getMessage());
                        SDK.ADMOBInterstitialAd = null;
                    }
                });
            }
        } else {
            // Ads disabled: starts the caller's intent and nothing else.
            activity.startActivity(intent);
        }


    }

    /**
     * Shows an ad without starting any activity. The listener is the only way the caller learns
     * the outcome. If the preference is not "yes", the method returns with no callback at all.
     */
    public void ShowIntertistialWithoutNavigationAds(Activity activity, OnIntertistialAdsListner onAdsListner) {
        if (Preference.getString(activity, "isAdShow").equals("yes")) {

            try {
                // The selection order matches the other methods, but none of the callbacks below
                // navigate, so only listener calls follow an ad event.
                if (SDK.ADMOBInterstitialAd != null) {
                    SDK.ADMOBInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdsListner.onAdsFailedToLoad(adError.getCode());
                            // Drops the AdMob ad that failed to show, so the next call does not
                            // pick it again.
                            SDK.ADMOBInterstitialAd = null;

                            // Checks both that the Facebook ad exists and that it reports loaded.
                            // With neither, the caller's only signal is the onAdsFailedToLoad just
                            // sent.
                            if (SDK.FBinterstitialAd != null && SDK.FBinterstitialAd.isAdLoaded()) {
                                SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        onAdsListner.onAdsDismissed();
                                        if (SDK.FBinterstitialAd != null) {
                                            SDK.FBinterstitialAd.destroy();
                                        }
                                        // The fresh Facebook ad starts loading right away, so a
                                        // later call may find it ready.
                                        SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                                        SDK.FBinterstitialAd.loadAd();
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        onAdsListner.onAdsLoaded();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        onAdsListner.onAdClicked();
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        onAdsListner.onLoggingImpression();
                                    }
                                });
                                SDK.FBinterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            onAdsListner.onAdsDismissed();
                            // Refills the AdMob cache after the user closes the ad. Until
                            // onAdLoaded runs, the field holds whatever it held before.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    SDK.ADMOBInterstitialAd = interstitialAd;
                                    Log.i("AdmobInter", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i("AdmobInter", loadAdError.getMessage());
                                    SDK.ADMOBInterstitialAd = null;
                                }
                            });

                        }
                    });
                    // Show is the last step in this branch. Everything after it happens through
                    // the callback set above.
                    SDK.ADMOBInterstitialAd.show(activity);

                } else if (SDK.FBinterstitialAd.isAdLoaded()) {
                    // Reached only when the AdMob field is null and the Facebook ad is non-null
                    // and reports loaded.
                    SDK.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            onAdsListner.onAdsDismissed();

                            if (SDK.FBinterstitialAd != null) {
                                SDK.FBinterstitialAd.destroy();
                            }
                            // Replaces the dismissed Facebook ad so the shared field does not keep
                            // pointing at a destroyed object.
                            SDK.FBinterstitialAd = new InterstitialAd(activity, Preference.getString(activity, "Fb_Inter"));
                            SDK.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    SDK.FBinterstitialAd.show();
                } else {
                    // Neither network is ready. The caller gets onAllEmpty immediately, and the
                    // AdMob load only affects later calls.
                    onAdsListner.onAllEmpty();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            SDK.ADMOBInterstitialAd = interstitialAd;
                            Log.i("AdmobInter", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("AdmobInter", loadAdError.getMessage());
                            SDK.ADMOBInterstitialAd = null;
                        }
                    });
                }
            } catch (Exception e) {
                // Catch path for this method: any exception from the selection or show steps is
                // reported as onAllEmpty, followed by an AdMob reload. No navigation happens in
                // this method.
                onAdsListner.onAllEmpty();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preference.getString(activity, "Am_Inter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        SDK.ADMOBInterstitialAd = interstitialAd;
                        Log.i("AdmobInter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("AdmobInter", loadAdError.getMessage());
                        SDK.ADMOBInterstitialAd = null;
                    }
                });

            }
        }
    }
}
