/*
 * Runs the tap-to-call screen. After the layout and ads are set up, initialization binds the
 * blinking tap text, may show the privacy policy on a first connected run, and starts a one-time
 * install referrer connection. Tapping the text calls connect, which passes LiveVideoCallActivity
 * to InterHelper as the next screen. The install referrer step is guarded by Constant.isLoaded.
 * Only the OK and FEATURE_NOT_SUPPORTED responses set that flag, so other outcomes let the next
 * launch try again.
 */
package com.nordeto.livevideocall.vcall.appData;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

public class VideoCallMainActivity extends AppCompatActivity {

    TextView txtTapToCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity);

        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));

        // This must run before the animation and click listener below, because it assigns
        // txtTapToCall. Swapping the order would leave the field null.
        initialization();
        Animation animation = AnimationUtils.loadAnimation(VideoCallMainActivity.this, R.anim.anim_blink);
        txtTapToCall.startAnimation(animation);
        txtTapToCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connect();
            }
        });
    }

    public void initialization() {
        txtTapToCall = findViewById(R.id.txtTapToCall);
        // Both checks must pass, so when offline or on a later run the policy is skipped.
        if (Constant.isConnected(this) && Constant.isFirstRunApp(this)) {
            Constant.privacyPolicy(this);
        }
        migrateToInstallReferLib();
    }

    public void connect() {
        // Shows the ad before navigating, unlike the ShowIntertistialAds used by the other screens.
        new InterHelper().ShowIntertistialBeforeNavigationAds(VideoCallMainActivity.this, LiveVideoCallActivity.class, new InterHelper.OnIntertistialAdsListner() {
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
        // super is not called, so this activity stays in the back stack under the newly started
        // HomeActivity.
        startActivity(new Intent(VideoCallMainActivity.this, HomeActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void migrateToInstallReferLib() {
        // For example, a connected device with the flag unset starts a connection. Once a run
        // records OK, the flag stays set and later calls return at once.
        if (Constant.isConnected(this) && !Constant.isLoaded(this)) {

            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        // Response codes not listed here, such as DEVELOPER_ERROR, fall through
                        // without logging or setting the flag.
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            Log.d("Install_Reffer", " Connection established");
                            Constant.isLoadedUpdate(VideoCallMainActivity.this, true);

                            break;
                        // Leaves the flag unset so that a later launch retries.
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Log.d("Install_Reffer", " Connection couldn't be established.");

                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.d("Install_Reffer", " API not available on the current Play Store app.");
                            Constant.isLoadedUpdate(VideoCallMainActivity.this, true);

                            break;
                    }
                    // This is reached for every response code, so the client is released after
                    // each setup result.
                    referrerClient.endConnection();
                }

                // A disconnect is ignored without any retry.
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });

        }
    }


}
