/*
 * Main screen of the auto-reply app. When the view is ready it starts the ad SDKs, checks
 * notification-listener access, restores the reply switches and reply message from
 * MyPreferenceManager, and fills one list with users and another with default keywords from the
 * DAOs. The saved reply-all flag decides, in reloadUi, whether the reply-message and default cards
 * or the per-user card is visible. Switch clicks, the message dialog and the FABs write
 * preferences and then reload the UI. Three paths open another screen and finish this one, and
 * onResume reloads both lists so changes made elsewhere show on return.
 */
package telravel.whatsreply;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import telravel.whatsreply.Activity.AddDefaultKeywordActivty;
import telravel.whatsreply.Activity.AddUserActivty;
import telravel.whatsreply.Activity.ExcludeActivity;
import telravel.whatsreply.Activity.Reply;
import telravel.whatsreply.Activity.SettingActivity;
import telravel.whatsreply.Adapter.KeywordCustomAdapter;
import telravel.whatsreply.Adapter.UserCustomAdapter;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.Utils.NonScrollListView;
import telravel.whatsreply.base.BaseActivity;
import telravel.whatsreply.base.WhatsReplyListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.btnExclude)
    Button btnExclude;
    @BindView(R.id.cvDefault)
    CardView cvDefault;
    @BindView(R.id.cvReplyMsg)
    CardView cvReplyMsg;
    @BindView(R.id.cvUsers)
    CardView cvUsers;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.fabAddd)
    FloatingActionButton fabAddd;
    @BindView(R.id.lv)
    NonScrollListView lv;
    @BindView(R.id.lvd)
    NonScrollListView lvd;
    @BindView(R.id.swReplyAll)
    SwitchCompat swReplyAll;
    @BindView(R.id.swReplyMsg)
    SwitchCompat swReplyMsg;
    @BindView(R.id.tvMsgReply)
    TextView tvMsgReply;
    /**
     * Rows currently shown in lv; loadUsers, activeData and inactiveData each replace it with the
     * result of their own query.
     */
    private List<User> users;
    /**
     * Trimmed text from the last Save click in the message dialog.
     */
    String msgText;
    @BindView(R.id.adView)
    AdView adView;


    // Calls onScrollUp/onScrollDown once each time the scroll direction changes.
    public abstract class OnScrollObserver implements AbsListView.OnScrollListener {
        /**
         * First visible position seen on the previous callback; a change in it is how the scroll
         * direction is found.
         */
        int lastFirstItem = 0;
        /**
         * Starts true, so the first downward move fires onScrollDown, while an upward move fires
         * nothing until a downward one has happened.
         */
        boolean scrolledUp = true;


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: after a downward scroll, the first item moving from 5 to 3 calls onScrollUp
            // once; a further move from 3 to 2 calls nothing because scrolledUp is already true.
            if (firstVisibleItem < lastFirstItem) {
                if (!scrolledUp) {
                    onScrollUp();
                    scrolledUp = true;
                }
            } else if (firstVisibleItem > lastFirstItem) {
                if (scrolledUp) {
                    onScrollDown();
                    scrolledUp = false;
                }
            }
            // Stored on every callback, including ones with no change, so each comparison is
            // against the latest position.
            lastFirstItem = firstVisibleItem;
        }
        public abstract void onScrollUp();
        public abstract void onScrollDown();

    }

    @Override
    public final void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The ad SDK is initialised here, before its interstitial is shown two lines below.
        StartAppSDK.init(this, getString(R.string.start_app_aduint), true);
        // The access dialog is shown without blocking, so setup below continues while it is open.
        notificationPermission();
        StartAppAd.showAd(getApplicationContext());

        // The banner footer is shown and an ad requested only when the ad preference is on and a
        // network is available; a failed load leaves the footer visible with no ad.
        if (MyPreferenceManager.getAdstatus()) {
            if (CommonMethod.isNetworkAvailable(getApplicationContext())) {
                findViewById(R.id.footerView).setVisibility(View.VISIBLE);
                AdView mAdView = findViewById(R.id.adView);
                try {
                    mAdView.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                    // ad loading failures are ignored
                }
            }
        }
        if (MyPreferenceManager.getReplystatus()) {
            swReplyMsg.setChecked(true);
        } else {
            swReplyMsg.setChecked(false);
        }
        // When no message is saved, a default is stored, but tvMsgReply is not set here; reloadUi
        // copies the message into it later only when reply-all is on.
        if (MyPreferenceManager.getMsg().equals("")) {
            MyPreferenceManager.setMsg("hey, I am using WhatsReply for whatsapp");
        } else {
            tvMsgReply.setText(MyPreferenceManager.getMsg());
        }
        // The add-user FAB hides while the user list scrolls down and comes back on the first
        // scroll up.
        lv.setOnScrollListener(new OnScrollObserver() {
            @Override
            public void onScrollUp() {
                fabAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollDown() {
                fabAdd.setVisibility(View.INVISIBLE);
            }
        });
        // Both lists are filled first, and then reloadUi chooses which cards are visible.
        loadUsers();
        loadMessages();
        reloadUi();
    }

    private void notificationPermission() {
        // The secure setting lists the enabled notification listeners as flattened component
        // names, so access is detected by a substring match on this app's listener; a null setting
        // counts as not enabled.
        ComponentName cn = new ComponentName(this, WhatsReplyListener.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        boolean enabled = flat != null && flat.contains(cn.flattenToString());
        if (!enabled) {
            // Touching outside does not dismiss the dialog, so the user must pick Ok, which opens
            // the system listener settings, or Cancel.
            showAlertBox("Read Notification Permission Required", "App wont work without this permission")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                            } else {
                                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                            }
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel closes this screen, because without listener access no replies can be
                    // made.
                    MainActivity.this.finish();
                    dialog.dismiss();
                }
            }).show().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Returns the builder, not a dialog, so callers can add buttons before showing it.
     */
    public AlertDialog.Builder showAlertBox(String title, String message) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message);
    }

    @OnClick(R.id.fabAdd)
    public void onFabAddClicked() {
        // Opens the add-user screen and finishes this one; the new screen is responsible for any
        // return here.
        startActivity(new Intent(this, AddUserActivty.class));
        finish();
    }

    @OnClick(R.id.swReplyMsg)
    public void swReplyMsgClicked() {
        // The click has already toggled the switch, so isChecked reports the new state, which is
        // saved as the reply status.
        if (swReplyMsg.isChecked()) {
            swReplyMsg.setChecked(true);
            MyPreferenceManager.setReplystatus(true);

        } else {
            swReplyMsg.setChecked(false);
            MyPreferenceManager.setReplystatus(false);
        }
        // reloadUi reads the reply-all flag, not the reply status saved above, so this only
        // refreshes the cards.
        reloadUi();
        displayInterstitial();
    }

    @OnClick(R.id.btnExclude)
    public void onExcludeClicked() {
        askForContactPermission();
    }

    @OnClick(R.id.cvReplyMsg)
    public void onViewClicked() {
        customDialog();
    }

    @OnClick(R.id.swReplyAll)
    public void onSwReplyAllClicked() {
        // The reply-all flag saved here is the value reloadUi uses to choose between the message
        // cards and the users card.
        if (swReplyAll.isChecked()) {
            swReplyAll.setChecked(true);
            MyPreferenceManager.setSwitchstatus(true);

        } else {
            swReplyAll.setChecked(false);
            MyPreferenceManager.setSwitchstatus(false);
        }
        reloadUi();
        displayInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.fabAddd)
    public void onViewClicked(View view) {
        // Builds a placeholder User with id 0, the app name and the busy message, and passes it as
        // Gson JSON under "user"; default keywords are stored against id 0, which loadMessages
        // queries.
        switch (view.getId()) {
            case R.id.fabAddd:
                displayInterstitial();
                Intent intent = new Intent(this, AddDefaultKeywordActivty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                User user = new User();
                user.setId(0);
                user.setName(getString(R.string.app_name));
                user.setDefualtEnable(true);
                user.setMessage(getString(R.string.busy_msg));
                intent.putExtra("user", new Gson().toJson(user));
                startActivity(intent);
                finish();
                return;
            default:
                return;
        }
    }

    @OnClick(R.id.tvMsgReply)
    public void onTvMsgReplyClicked() {
    }

    /**
     * Opens a dialog preset with the saved message. Saving blank text, after trimming, shows a
     * toast, turns reply-all off and leaves the dialog open. Saving non-empty text stores it,
     * turns reply-all on, clears the field, closes the dialog and shows the new text.
     */
    public void customDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_add_msg);
        dialog.setTitle("Add Msg");
        final EditText editText = dialog.findViewById(R.id.et);
        Button button = dialog.findViewById(R.id.b);
        editText.setText(MyPreferenceManager.getMsg());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgText = editText.getText().toString().trim();
                if (msgText.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();
                    MyPreferenceManager.setSwitchstatus(false);
                    swReplyAll.setChecked(false);
                    reloadUi();
                    return;
                }
                MyPreferenceManager.setSwitchstatus(true);
                swReplyAll.setChecked(true);
                MyPreferenceManager.setMsg(msgText);
                editText.getText().clear();
                dialog.dismiss();
                tvMsgReply.setText(MyPreferenceManager.getMsg());
                reloadUi();
            }
        });
        dialog.show();
    }
    /**
     * The list adapter is replaced only when the query returns rows; a null or empty result leaves
     * lv as it was.
     */
    private void loadUsers() {
        users = getUserDao().queryForAll();
        if (users == null) {
            return;
        }
        if (users.size() > 0) {
            UserCustomAdapter adapter = new UserCustomAdapter(this, users, getUserDao());
            lv.setAdapter(adapter);
        }
    }

    private void loadMessages() {
        // Rows with userId 0 are the default keywords, the ones created through the fabAddd path.
        List<Message> keywords = getMessagDao().queryForEq("userId", 0);
        if (keywords == null) {
            return;
        }
        if (keywords.size() > 0) {
            KeywordCustomAdapter adapter = new KeywordCustomAdapter(this, keywords, getMessagDao());
            lvd.setAdapter(adapter);
        }
    }
    /**
     * With reply-all on, the users card is hidden and the message and default cards are shown, and
     * a default message is stored if none is saved. With it off, only the users card shows.
     */
    private void reloadUi() {
        if (MyPreferenceManager.getSwitchstatus()) {
            swReplyAll.setChecked(true);
        } else {
            swReplyAll.setChecked(false);
        }
        if (MyPreferenceManager.getSwitchstatus()) {
            cvUsers.setVisibility(View.GONE);
            if (MyPreferenceManager.getMsg().equals("")) {
                MyPreferenceManager.setMsg("hey, I am using WhatsReply for whatsapp");
            } else {
                tvMsgReply.setText(MyPreferenceManager.getMsg());
            }
            cvReplyMsg.setVisibility(View.VISIBLE);
            cvDefault.setVisibility(View.VISIBLE);
        } else {
            cvDefault.setVisibility(View.GONE);
            cvReplyMsg.setVisibility(View.GONE);
            cvUsers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
        loadUsers();
        reloadUi();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Active and inactive filter users on the status column; allgroup restores the full list
        // and the card layout.
        if (item.getItemId() == R.id.active) {
            activeData();
        } else if (item.getItemId() == R.id.inactive) {
            inactiveData();
        } else if (item.getItemId() == R.id.allgroup) {
            loadUsers();
            reloadUi();
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (item.getItemId() == R.id.ReplyIntro) {
            startActivity(new Intent(this, Reply.class));
        } else if (item.getItemId() == R.id.m2) {
            // Shares a fixed plain-text invitation through the system chooser, titled with the app
            // name.
            Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", "");
            sendIntent.putExtra("android.intent.extra.TEXT", "WhatsApp WhatsReply\nDownload https://app.example/download");
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
        }

        // The super result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    private void inactiveData() {
        // An empty adapter is set first, so the list shows nothing when no user has the requested
        // status.
        lv.setAdapter(new UserCustomAdapter(this, new ArrayList<>(), getUserDao()));
        users = getUserDao().queryForEq("status", false);
        if (users == null) {
            return;
        }
        if (users.size() > 0) {
            UserCustomAdapter adapter = new UserCustomAdapter(this, users, getUserDao());
            lv.setAdapter(adapter);
        }
    }

    private void activeData() {
        // An empty adapter is set first so the list clears when the query finds no active users.
        lv.setAdapter(new UserCustomAdapter(this, new ArrayList<>(), getUserDao()));
        users = getUserDao().queryForEq("status", true);
        if (users == null) {
            return;
        }
        if (users.size() > 0) {
            UserCustomAdapter adapter = new UserCustomAdapter(this, users, getUserDao());
            lv.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the normal back handling closes the screen.
        displayInterstitial();
        super.onBackPressed();
    }

    @Override
    public final void onValidationSuccess() {

    }

    /**
     * Below API 23 permissions are granted at install, so the exclude screen opens directly.
     * Otherwise, when access is missing, either a rationale dialog is shown and the request is
     * made on its dismissal, or the request is made at once. Both requests use code 1888, which
     * onRequestPermissionsResult matches.
     */
    public void askForContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any value other than PERMISSION_GRANTED means contacts access is still missing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CONTACTS")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        @TargetApi(23)
                        public void onDismiss(DialogInterface dialog) {
                            MainActivity.this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1888);
                        }
                    });
                    builder.show();
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 1888);
                return;
            }
            openExcludeactivity();
            return;
        }
        openExcludeactivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1888) {
            // An empty result array, such as from an interrupted request, is treated as a denial;
            // results for other request codes are ignored.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("No permission for contacts");
            } else {
                openExcludeactivity();
            }
        }
    }

    private void openExcludeactivity() {
        // Opens the exclude screen and finishes this one, like the add paths.
        startActivity(new Intent(this, ExcludeActivity.class));
        finish();
    }
}
