/*
 * Shows whether the app's WhatsReplyListener notification listener is enabled and lets the user
 * open the system screen where that access is granted, plus a row that opens a web page. onCreate
 * sets up the ads, reads the current state into the switch and wires both click handlers. The
 * switch cannot grant access itself; it only opens the system screen. onResume therefore reads the
 * state again with isNotificationServiceOn, so the switch matches what the user chose after
 * returning.
 */
package telravel.whatsreply.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import telravel.whatsreply.R;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.base.WhatsReplyListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Settings screen for the notification listener service and the contact link
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Shows the real service state; any change made by tapping it is overwritten with the stored
     * setting on the next onResume.
     */
    SwitchCompat notificationSwitch;
    private LinearLayout llWeb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // The StartApp ad is requested each time this screen is created, before any view setup.
        StartAppAd.showAd(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The banner is shown only when the ad preference is on and a network is available; any
        // exception from loadAd is ignored.
        if (MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext())) {
            findViewById(R.id.footerView).setVisibility(View.VISIBLE);
            AdView mAdView = findViewById(R.id.adView);
            try {
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // ad loading failures are ignored
            }
        }
        //Initialize bind listener service Switch
        notificationSwitch = findViewById(R.id.sw1);
        llWeb = findViewById(R.id.llWeb);
        //Check weather notification service is enable or not
        if (isNotificationServiceOn()) {
            //Logic for if service is enable
            notificationSwitch.setChecked(true);

        } else {
            //Logic for if service is disable
            notificationSwitch.setChecked(false);
        }
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled itself by the time this runs, so these calls keep
                // its state as it is.
                if (notificationSwitch.isChecked()) {

                    notificationSwitch.setChecked(true);

                } else {

                    notificationSwitch.setChecked(false);
                }
                // either way, open the notification listener settings screen
                if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    // This action opens the system list where apps are granted notification
                    // access, which is the only place the state can change.
                    startActivity(new Intent(
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                } else {
                    startActivity(new Intent(
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }

            }
        });
        // The row opens its contact page in whatever app handles web links.
        llWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/#contact"));
                startActivity(browserIntent);
            }
        });
    }


    /**
     * enabled_notification_listeners is a colon-separated list of flattened components, e.g.
     * "<package>/telravel.whatsreply.base.WhatsReplyListener:other/other.X". A
     * substring match on this listener's entry means enabled. A null setting (nothing enabled)
     * gives false.
     */
    private boolean isNotificationServiceOn() {
        // flattenToString gives the "package/class" text that is searched for in the setting.
        ComponentName compName = new ComponentName(SettingActivity.this, WhatsReplyListener.class);
        String flat = Settings.Secure.getString(this.getContentResolver(),
                "enabled_notification_listeners");
        return flat != null && flat.contains(compName.flattenToString());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled exactly like the back button.
        onBackPressed();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reading the state on every resume updates the switch after the user returns, for example
        // becoming checked once access has been granted in the system screen.
        if (notificationSwitch != null) {
            if (isNotificationServiceOn()) {
                notificationSwitch.setChecked(true);

            } else {
                notificationSwitch.setChecked(false);
            }
        }

    }
}
