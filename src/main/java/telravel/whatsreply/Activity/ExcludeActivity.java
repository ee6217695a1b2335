/*
 * Screen for exclusion settings. Two checkboxes mirror the group and unknown exclusion flags kept
 * in MyPreferenceManager, and a list shows the stored Exclude rows through ExcludeCustomAdapter.
 * Clicking a checkbox writes its new state to preferences, then reloadUi reads both flags back
 * onto the boxes. The add button opens AddExcludeActivty and finishes this screen. onViewReady
 * sets the checkboxes from preferences first, then fills the list.
 */
package telravel.whatsreply.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import telravel.whatsreply.Adapter.ExcludeCustomAdapter;
import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.MainActivity;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.Utils.NonScrollListView;
import telravel.whatsreply.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class ExcludeActivity extends BaseActivity {

    @BindView(R.id.cbGroupexclude)
    AppCompatCheckBox cbGroupexclude;
    @BindView(R.id.cbUnkownexclude)
    AppCompatCheckBox cbUnkownexclude;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.lv)
    NonScrollListView lv;
    @BindView(R.id.adView)
    AdView adView;
    private List<Exclude> excludes;


    @Override
    public int getContentView() {
        return R.layout.exclude_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onValidationSuccess() {

    }

    @OnClick({R.id.cbGroupexclude, R.id.cbUnkownexclude, R.id.fabAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbGroupexclude:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state. That state is what gets written to preferences.
                if (cbGroupexclude.isChecked()) {
                    cbGroupexclude.setChecked(true);
                    MyPreferenceManager.setGroupexcludestatus(true);
                } else {
                    cbGroupexclude.setChecked(false);
                    MyPreferenceManager.setGroupexcludestatus(false);
                }
                // Reading the preferences back keeps each box equal to the stored flag.
                reloadUi();
                // An interstitial is requested after every toggle.
                displayInterstitial();
                break;
            case R.id.cbUnkownexclude:
                if (cbUnkownexclude.isChecked()) {
                    cbUnkownexclude.setChecked(true);
                    MyPreferenceManager.setUnkonwnexcludestatus(true);
                } else {
                    cbUnkownexclude.setChecked(false);
                    MyPreferenceManager.setUnkonwnexcludestatus(false);
                }
                reloadUi();
                displayInterstitial();
                break;
            case R.id.fabAdd:
                Intent addexclude = new Intent(this, AddExcludeActivty.class);
                startActivity(addexclude);
                // This screen is finished, so it does not stay underneath the add screen.
                finish();
                break;
        }
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        StartAppAd.showAd(getApplicationContext());
        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext())) {
            findViewById(R.id.footerView).setVisibility(View.VISIBLE);
            AdView mAdView = findViewById(R.id.adView);
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } catch (Exception e) {
                // ad loading failures are ignored
            }
        }

        /**
         * Load Data
         * */

        reloadUi();
        // The list is built once, when the screen opens.
        loadMessages();

    }

    /**
     * Loads every stored Exclude. If the result is null or empty, no adapter is set and the list
     * stays blank.
     */
    private void loadMessages() {
        excludes = getExcludeDao().queryForAll();
        if (excludes == null) {
            return;
        }

        if (excludes.size() > 0) {
            // The adapter receives the DAO as well as the rows.
            ExcludeCustomAdapter customAdapter = new ExcludeCustomAdapter(ExcludeActivity.this, excludes, getExcludeDao());
            lv.setAdapter(customAdapter);
        }

    }

    /**
     * Copies both preference flags onto the checkboxes. It runs when the screen opens and after
     * each toggle.
     */
    private void reloadUi() {
        if (MyPreferenceManager.getGroupexcludestatus()) {
            cbGroupexclude.setChecked(true);
        } else {
            cbGroupexclude.setChecked(false);
        }

        if (MyPreferenceManager.getUnknownexcludestatus()) {
            cbUnkownexclude.setChecked(true);
        } else {
            cbUnkownexclude.setChecked(false);
        }
    }

    /**
     * Up and back both show an interstitial, then start a fresh MainActivity and finish this
     * screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        displayInterstitial();
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        displayInterstitial();
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
        super.onBackPressed();
    }
}
