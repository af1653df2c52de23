package com.nordeto.livevideocall.vcall.appData;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordeto.livevideocall.vcall.Ads.BannerHelper;
import com.nordeto.livevideocall.vcall.Ads.NativeHelper;
import com.nordeto.livevideocall.vcall.R;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

/**
 * Call screen: the call audio follows the speaker mode saved in Settings, the emoji button shows
 * as many emoji as the saved counter, and end call finishes the screen.
 */
public class LiveVideoCallActivity extends AppCompatActivity {

    AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_call);

        new NativeHelper().shownativeads(this, findViewById(R.id.native_container));
        new BannerHelper().showbannerads(this, findViewById(R.id.banner_contaner));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The mode is switched before the speaker route is applied, so the saved choice affects
        // call audio. onDestroy restores the normal mode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(Constant.isSpeakerEnable(this));

        final TextView txtEmoji = findViewById(R.id.txtEmoji);
        findViewById(R.id.btnEmoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder emoji = new StringBuilder();
                // The counter is read on each tap, so a Settings change applies without reopening
                // the call. A counter of 0 leaves no emoji.
                for (int i = 0; i < Constant.getEmojiCounter(LiveVideoCallActivity.this); i++) {
                    // Each emoji is a surrogate pair of two chars, so a counter of 3 gives 6
                    // chars.
                    emoji.append("\uD83D\uDE00");
                }
                // setText replaces the old text, so repeated taps never pile up emoji.
                txtEmoji.setText(emoji);
            }
        });
        findViewById(R.id.btnEndCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The call audio goes back to normal when the call screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
