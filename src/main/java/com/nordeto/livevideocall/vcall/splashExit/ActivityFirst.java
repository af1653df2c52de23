/*
 * Builds the hub screen: its ad containers are filled, and its two buttons pass a target class and
 * this screen as listener to InterHelper.ShowIntertistialAds. InterHelper then decides when to
 * start the target. Back is overridden to open BackActivity on top, so this screen is never
 * finished by back. The ad tests open this screen as the host for InterHelper calls.
 */
package com.nordeto.livevideocall.vcall.splashExit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.GetInfoActivity;
import com.nordeto.livevideocall.vcall.appData.SettingsActivity;

/**
 * Hub screen after the start screen: leads to the profile form and to Settings through
 * InterHelper, and back opens the exit screen. It reacts to no ad outcome, so its listener
 * methods are empty.
 */
public class ActivityFirst extends AppCompatActivity implements InterHelper.OnIntertistialAdsListner {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The helpers hide and empty both containers first, so nothing shows until an ad loads.
        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));

        findViewById(R.id.btnProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When "isAdShow" is not exactly "yes", the ad test shows that this call only
                // starts the target.
                new InterHelper().ShowIntertistialAds(ActivityFirst.this, GetInfoActivity.class, ActivityFirst.this);
            }
        });
        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InterHelper().ShowIntertistialAds(ActivityFirst.this, SettingsActivity.class, ActivityFirst.this);
            }
        });
    }

    /**
     * super.onBackPressed is not called, so back never finishes this screen. Each press starts
     * another BackActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ActivityFirst.this, BackActivity.class));
    }

    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onAdsFailedToLoad(int code) {

    }

    @Override
    public void onAdsDismissed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onLoggingImpression() {

    }

    @Override
    public void onAllEmpty() {

    }
}
