/*
 * Collects a display name and an email address, checks both, stores them through Constant and then
 * hands off to InterHelper with GetInfo2 as the next screen. When the activity is launched with
 * the boolean extra isEdit set to true, the fields are first filled from the shared preferences
 * file Constant.PREF_NAME, so the same form serves both first entry and editing. Validation and
 * saving happen only in the submit click handler; the back image just finishes the activity.
 */
package com.nordeto.livevideocall.vcall.appData;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.InterHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

public class GetInfoActivity extends AppCompatActivity {

    EditText edit_name, email_address;

    ImageView ibBack;
    TextView txtSubmit;

    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.profile_activity);
        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));
        edit_name = findViewById(R.id.edit_name);
        email_address = findViewById(R.id.email_address);
        txtSubmit = findViewById(R.id.txtSubmit);
        ibBack = findViewById(R.id.image_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra defaults to false, which leaves both fields empty. Stored values default
        // to an empty string when they were never saved.
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            String name = getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE).getString(Constant.NAME_PREF_KEY, "");
            String email = getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE).getString(Constant.EMAIL_PREF_KEY, "");
            edit_name.setText(name);
            email_address.setText(email);

        }

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time. A name made only of spaces counts as empty because it is
                // trimmed first.
                if (edit_name.getText().toString().trim().equals("")) {
                    edit_name.setError("Enter display name");
                    edit_name.requestFocus();
                } else if (!isValidEmail(email_address.getText().toString().trim())) {
                    email_address.setError("Enter Email Id");
                    email_address.requestFocus();
                }
                else {
                    // The trimmed values are saved before InterHelper is called, so storing them
                    // does not depend on anything the ad helper does. The 1 is passed through
                    // unchanged.
                    Constant.updateNameAndGenderAndEmail(GetInfoActivity.this, 1, edit_name.getText().toString().trim(), email_address.getText().toString().trim());
                    new InterHelper().ShowIntertistialAds(GetInfoActivity.this, GetInfo2.class, new InterHelper.OnIntertistialAdsListner() {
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
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
