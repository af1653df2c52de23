/*
 * Presents an exit confirmation flow. The screen carries native and banner ads, and both its exit
 * button and the back key open a non-cancelable dialog that has its own native ad. The screen's no
 * button and the dialog's cancel button pass ActivityFirst.class to InterHelper's interstitial,
 * while the dialog's exit button passes ThankyouActivity.class. Each dialog button dismisses the
 * dialog before making the interstitial request. Every ad listener callback is left empty, so
 * nothing here reacts to what the ad does.
 */
package com.nordeto.livevideocall.vcall.splashExit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;

public class BackActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_back);


        // Both ad helpers need the containers from activity_back, so they run only after
        // setContentView.
        new NativeHelper ().shownativeads (this, findViewById (R.id.native_container));

        new BannerHelper ().showbannerads (this, findViewById (R.id.banner_contaner));

        // Routing through onBackPressed keeps this button and the back key on the same dialog
        // path.
        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This skips the dialog and goes straight to the interstitial with ActivityFirst,
                // the same request the dialog's cancel button makes.
                new InterHelper ().ShowIntertistialAds (BackActivity.this, ActivityFirst.class, new InterHelper.OnIntertistialAdsListner () {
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
     * Overriding without super means back never finishes this activity directly; it only opens the
     * dialog.
     */
    public void onBackPressed() {
        exitAppDialog();
    }

    private void exitAppDialog() {
        // A fresh dialog is built on each call, with this activity as its context.
        final Dialog dialog = new Dialog(this);
        // The feature must be requested before setContentView or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_app_dialog);
        // Because it is not cancelable, back presses and outside touches leave it open, and only
        // its two buttons close it.
        dialog.setCancelable(false);
        // A transparent background shows only the layout's own shape, not the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This is looked up on the dialog, not the activity, because the native_container meant
        // here is the one in exit_app_dialog.
        new NativeHelper ().shownativeads (this, dialog.findViewById (R.id.native_container));

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismissing first means the dialog is not left showing over the activity while
                // the interstitial request runs.
                dialog.dismiss();
                new InterHelper ().ShowIntertistialAds (BackActivity.this, ActivityFirst.class, new InterHelper.OnIntertistialAdsListner () {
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
        dialog.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Exit differs from cancel only in the class it passes: ThankyouActivity instead
                // of ActivityFirst.
                new InterHelper ().ShowIntertistialAds (BackActivity.this, ThankyouActivity.class, new InterHelper.OnIntertistialAdsListner () {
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
        // The dialog is shown last, after every view and listener on it is set up.
        dialog.show();
    }
}
