/*
 * Builds the settings screen. Support, sharing, rating and policy rows all dispatch through one
 * onClick switch. A speaker switch writes the audio mode through Constant, and a spinner picks an
 * emoji counter from 1 to 10 that is read from and saved back to Constant. The version row shows
 * the name returned by AppUtility.getVersionName. Stored values are read once in onCreate to set
 * the starting switch and spinner state, and each later change is written at once, so there is no
 * separate save step.
 */
package com.nordeto.livevideocall.vcall.appData;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.utils.AppUtility;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rlRateUs, rlReportIssue, rlSuggestions, rlContactUs, rlMoreApps, rlAppVersion, rlShareApp;
    Button btnTerms, btnPrivacyPolicy;

    TextView tvAppVersion;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings_activity);
        rlRateUs = findViewById(R.id.rlRateUs);
        rlReportIssue = findViewById(R.id.rlReportIssue);
        rlSuggestions = findViewById(R.id.rlSuggestions);
        rlContactUs = findViewById(R.id.rlContactUs);
        rlMoreApps = findViewById(R.id.rlMoreApps);

        rlAppVersion = findViewById(R.id.rlAppVersion);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        rlShareApp = findViewById(R.id.rlShareApp);
        btnTerms = findViewById(R.id.btnTerms);
        btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);


        // All rows share the single onClick below.
        rlRateUs.setOnClickListener(this);
        rlReportIssue.setOnClickListener(this);
        rlSuggestions.setOnClickListener(this);
        rlContactUs.setOnClickListener(this);
        rlMoreApps.setOnClickListener(this);
        rlAppVersion.setOnClickListener(this);
        rlShareApp.setOnClickListener(this);
        btnPrivacyPolicy.setOnClickListener(this);
        btnTerms.setOnClickListener(this);

        // The version name fills the format argument of the check_app_version string resource.
        tvAppVersion.setText(getString(R.string.check_app_version, AppUtility.getVersionName(this)));
        // The saved state is applied before the change listener is attached, so restoring it does
        // not write the same value back through updateAudioMode.
        if (Constant.isSpeakerEnable(this)) {
            ((SwitchCompat) findViewById(R.id.chkIsSpeakerOn)).setChecked(true);
        }
        ((SwitchCompat) findViewById(R.id.chkIsSpeakerOn)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Constant.updateAudioMode(SettingsActivity.this, isChecked);
            }
        });
        // Index 4 is the fallback and selects "5" when the stored counter is outside 1 to 10.
        int spinnerSetIndex = 4;
        final ArrayList<String> counterValues = new ArrayList<String>();
        int emojiCount = Constant.getEmojiCounter(this);
        // Builds the labels "1" to "10" and maps a stored counter to its position as the value
        // minus one, so a stored 7 selects index 6.
        for (int i = 1; i <= 10; i++) {
            counterValues.add(String.valueOf(i));
            if (emojiCount == i) {
                spinnerSetIndex = i - 1;
            }
        }

        Spinner spinnerCounter = findViewById(R.id.spinnerCounter);

        spinnerCounter.setAdapter(new ArrayAdapter<String>(SettingsActivity.this, R.layout.drop_down_list_item, counterValues));
        spinnerCounter.setSelection(spinnerSetIndex);
        spinnerCounter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one to one onto the list built above, so the label always parses
                // as an int from 1 to 10. For example, position 2 saves 3.
                String count = counterValues.get(position);
                Constant.updateEmojiCounter(SettingsActivity.this, Integer.parseInt(count));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // rlMoreApps has a listener but no case here, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.rlReportIssue:

                // The body starts with blank lines for the user to write above. After that comes a
                // separated block that carries Build.BRAND under the label MANUFACTURER.
                String shareBody =
                        System.lineSeparator() + System.lineSeparator()
                                + System.lineSeparator()
                                + "-----------------------------"
                                + System.lineSeparator()
                                + "Do not delete the following information. it will help us to locate the problem."
                                + System.lineSeparator()
                                + "-----------------------------"
                                + System.lineSeparator() + "MANUFACTURER - " + Build.BRAND + System.lineSeparator() + System.lineSeparator()
                                + System.lineSeparator()
                                + "-----------------------------\n"
                                + System.lineSeparator()
                                + System.lineSeparator();
                // The subject joins a fixed prefix with the app_name string resource.
                AppUtility.sendEmail(this, "Issue -  " + getString(R.string.app_name), shareBody);

                break;
            case R.id.rlSuggestions:
                // The suggestion and contact mails differ only in their subject, and both start
                // with an empty body.
                AppUtility.sendEmail(this, "Suggestion -  " + getString(R.string.app_name), "");
                break;
            case R.id.rlContactUs:
                AppUtility.sendEmail(this, "Contact Us -  " + getString(R.string.app_name), "");

                break;
            // Rating happens on the app's store page, which the app version row opens too.
            case R.id.rlRateUs:
            case R.id.rlAppVersion:
                AppUtility.checkUpdates(SettingsActivity.this);
                break;
            case R.id.rlShareApp:
                AppUtility.shareApp(SettingsActivity.this);
                break;

            case R.id.btnTerms:
            // Both the terms and the privacy buttons call AppUtility.privacyPolicy, so they lead
            // to the same place.
            case R.id.btnPrivacyPolicy:
                AppUtility.privacyPolicy(this);
                break;
        }
    }
}
