/*
 * Shows the lock settings screen with a banner ad, a toggle image for the lock, and entries that
 * open code setup and face training. The toggle's state lives in chkBool, which onResume re-reads
 * from PreferenceData each time the screen returns, so the image follows the stored lock flag.
 * Turning the toggle on only opens training, while turning it off clears the flag and stops
 * MyService. StartAppAd is created in initAds and is then forwarded the resume, pause and
 * back-press events.
 */
package com.raldevex.facesdk.demo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.raldevex.facesdk.activities.TraningActivity;
import com.raldevex.facesdk.demo.service.MyService;
import com.raldevex.facesdk.demo.service.PreferenceData;

public class LockSettingActivity extends Activity {
    TextView txtSetCode, txtSetFace, txtMoreApps;
    ImageView check;
    /**
     * Tracks whether the toggle is on; onResume overwrites it from the stored flag, so a value set
     * in a click handler lasts only until the next resume.
     */
    Boolean chkBool = false;
    private LinearLayout adLayout;
    private AdView adview;

    private StartAppAd startAppAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialises the StartApp SDK with the account and application IDs
        StartAppSDK.init(this, "YOUR_ACCOUNT_ID", "YOUR_APP_ID");

        //displays the splash screen before the activity appears
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content has been added.
        setContentView(com.aarlock.face.screen.lock.R.layout.activity_lock_setting);
        StartAppAd.showSplash(this, savedInstanceState);

        // Must run here because onResume, onPause and onBackPressed all dereference startAppAd,
        // and onCreate runs before them.
        initAds();


        // The banner is built in code and inserted into adLayout, and it is requested even when
        // offline; only the container is hidden then.
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Visibility is decided once at creation and is not rechecked if connectivity changes
        // later.
        if (isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        check = (ImageView) findViewById(com.aarlock.face.screen.lock.R.id.chk);
        txtSetCode = (TextView) findViewById(com.aarlock.face.screen.lock.R.id.tv_SetCode);
        txtSetFace = (TextView) findViewById(com.aarlock.face.screen.lock.R.id.tv_recog);

        txtMoreApps = (TextView) findViewById(com.aarlock.face.screen.lock.R.id.tv_moreApps);
        txtMoreApps.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no app can handle the view intent, the exception is swallowed and the tap
                // does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
                } catch (ActivityNotFoundException anfe) {

                }

            }
        });

        check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The off state only opens training and does not write the lock flag; when this
                // screen resumes, chkBool is reset from preferences, so the toggle shows on only
                // if the flag was set meanwhile.
                if (!chkBool) {
                    chkBool = true;
                    Intent i = new Intent(LockSettingActivity.this, TraningActivity.class);
                    startActivity(i);
                } else {
                    // The on state switches the lock off fully: it changes the image, stores false
                    // and stops MyService.
                    check.setImageResource(com.aarlock.face.screen.lock.R.drawable.off);
                    PreferenceData.setIsLock(getApplicationContext(), false);
                    Intent i = new Intent(LockSettingActivity.this, MyService.class);
                    stopService(i);
                    chkBool = false;
                }
            }
        });

        txtSetCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LockSettingActivity.this, SetPassword.class);
                startActivity(i);
            }
        });

        txtSetFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LockSettingActivity.this, TraningActivity.class);
                startActivity(i);
            }
        });

    }


    /**
     * The ad is also resumed right away, and onResume calls onResume again later in the same
     * start.
     */
    private void initAds() {
        startAppAd = new StartAppAd(this);
        // Initiate StartApp Ad
        startAppAd.onResume();
    }

    @Override
    public void onBackPressed() {
        // The activity handles the back press first, then the ad gets its back-press event.
        super.onBackPressed();

        //shows the popup ads each time the hardware back button is clicked
        startAppAd.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; a null
     * network info counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the toggle back in line with the stored flag after returning from training or
        // other screens.
        if (PreferenceData.getIsLock(getApplicationContext())) {
            chkBool = true;
            check.setImageResource(com.aarlock.face.screen.lock.R.drawable.on);
        } else {
            check.setImageResource(com.aarlock.face.screen.lock.R.drawable.off);
            chkBool = false;
        }

        startAppAd.onResume();
    }
}
