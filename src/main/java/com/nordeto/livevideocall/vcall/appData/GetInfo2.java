/*
 * Reads the name and email that the profile form stores in Constant's preferences file and shows
 * them. Next and edit both hand navigation to InterHelper, with this screen as the ad listener.
 * Next passes HomeActivity as a class. Edit passes an intent it builds, because the form must
 * receive the isEdit flag.
 */
package com.nordeto.livevideocall.vcall.appData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

/**
 * Shows the profile saved by GetInfoActivity; next goes on to HomeActivity, and edit opens the
 * form again prefilled. It reacts to no ad outcome, so its listener methods are empty.
 */
public class GetInfo2 extends AppCompatActivity implements InterHelper.OnIntertistialAdsListner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_info2);

        // Each helper empties and hides its container before loading, so the screen starts without
        // ad space until an ad loads.
        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));

        // These are the same file and keys that Constant.updateNameAndGenderAndEmail writes. A key
        // that is not set shows as an empty field rather than null text. The stored gender is not
        // shown here.
        SharedPreferences preferences = getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.txtName)).setText(preferences.getString(Constant.NAME_PREF_KEY, ""));
        ((TextView) findViewById(R.id.txtEmail)).setText(preferences.getString(Constant.EMAIL_PREF_KEY, ""));

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InterHelper builds the intent for HomeActivity itself and decides when to start
                // it relative to any interstitial.
                new InterHelper().ShowIntertistialAds(GetInfo2.this, HomeActivity.class, GetInfo2.this);
            }
        });
        findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit path needs an extra on the intent, so the intent is built here and
                // passed to the intent-taking InterHelper call instead of the class-taking one.
                Intent intent = new Intent(GetInfo2.this, GetInfoActivity.class);
                // This boolean extra is the only difference from an ordinary opening of
                // GetInfoActivity.
                intent.putExtra("isEdit", true);
                new InterHelper().ShowIntertistialWithIntentAds(GetInfo2.this, intent, GetInfo2.this);
            }
        });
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
