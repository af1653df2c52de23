/*
 * Shows a start screen that fills layout containers with a native ad and a banner ad, plus a start
 * button that asks InterHelper for an interstitial, passing ActivityFirst.class. The back key is
 * swallowed, so the start button is the one way onward built into this screen.
 */
package com.nordeto.livevideocall.vcall.splashExit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;

public class ActivityStart extends AppCompatActivity {

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_start);

        // The ad containers are looked up after setContentView, because before it findViewById
        // would return null.
        new NativeHelper ().shownativeads (this, findViewById (R.id.native_container));


        new BannerHelper ().showbannerads (this, findViewById (R.id.banner_contaner));

        findViewById (R.id.startBtn).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                // Every listener callback is empty, so this screen takes no action of its own on
                // any ad outcome.
                new InterHelper ().ShowIntertistialAds (ActivityStart.this, ActivityFirst.class, new InterHelper.OnIntertistialAdsListner () {
                    @Override
                    public void onAdClicked () {

                    }

                    @Override
                    public void onAdsDismissed () {

                    }

                    @Override
                    public void onAdsFailedToLoad (int errorCode) {

                    }

                    @Override
                    public void onAdsLoaded () {

                    }

                    @Override
                    public void onAllEmpty () {

                    }

                    @Override
                    public void onLoggingImpression () {

                    }
                });
            }
        });

    }

    /**
     * Not calling super keeps the back key from finishing this screen.
     */
    @Override
    public void onBackPressed () {
    }
}
