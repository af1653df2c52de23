/*
 * Shows a full-screen thank-you page whose ok button ends the app, and ignores the back key.
 */
package com.nordeto.livevideocall.vcall.splashExit;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.R;

public class ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thankyou);
        // The layout is set again after the full screen flag, so the first setContentView is
        // repeated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thankyou);
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finish closes this screen, finishAffinity closes the other activities in its
                // task, and System.exit(0) then stops the process.
                finish();
                finishAffinity();
                System.exit(0);
            }
        });
    }

    /**
     * Because it is empty and skips super, back leaves this page open.
     */
    public void onBackPressed() {
    }
}
