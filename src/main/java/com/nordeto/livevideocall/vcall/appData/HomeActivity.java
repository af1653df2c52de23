/*
 * Shows a home screen with ads and eight list rows that all lead the same way. Each row's click
 * calls connect, which asks InterHelper to show an interstitial with VideoCallMainActivity as the
 * target. The rows are not told apart, so which row was tapped is not passed on. The on-screen
 * back button and the system back key share the overridden onBackPressed, which opens
 * ActivityFirst.
 */
package com.nordeto.livevideocall.vcall.appData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.splashExit.ActivityFirst;

public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // This runs after setContentView so that the ad containers can be found in the inflated
        // layout.
        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar back button through the same override as the system back key.
                onBackPressed();
            }
        });

        findViewById(R.id.list1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });


        findViewById(R.id.list3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

        findViewById(R.id.list8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });

    }

    /**
     * Every ad callback is left empty, so this screen takes no action on load, impression, click,
     * dismissal or failure. Any move to VideoCallMainActivity is left to InterHelper.
     */
    public void connect() {
        new InterHelper().ShowIntertistialAds(HomeActivity.this, VideoCallMainActivity.class, new InterHelper.OnIntertistialAdsListner() {
            @Override
            public void onAdsLoaded() {

            }

            @Override
            public void onLoggingImpression() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdsDismissed() {

            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {

            }

            @Override
            public void onAllEmpty() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. A new ActivityFirst is started on
        // top of it each time back is pressed.
        startActivity(new Intent(HomeActivity.this, ActivityFirst.class));
    }
}
