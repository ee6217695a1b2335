/*
 * Shows one user's auto-reply settings and lets them be changed: a switch turns the default reply
 * on or off, a card opens a dialog to edit its text, and a list shows that user's keyword
 * messages. The user arrives as a JSON string in the "user" extra, and onViewReady decodes it
 * before reloadUi syncs the switch and text and loadMessages fills the list. Each change writes
 * the shared user field back through getUserDao().update and then calls reloadUi. The add button
 * passes the user on to AddKeywordActivty and finishes this screen, while back and up both return
 * to MainActivity.
 */
package telravel.whatsreply.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import telravel.whatsreply.Adapter.KeywordCustomAdapter;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.MainActivity;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.Utils.NonScrollListView;
import telravel.whatsreply.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class KeywordMainActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; the dialog's button stores the last trimmed input
     * here.
     */
    public static String replyText = "";
    @BindView(R.id.swReplyAll)
    SwitchCompat swReplyAll;
    @BindView(R.id.tvMsgReply)
    TextView tvMsgReply;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.lv)
    NonScrollListView lv;
    @BindView(R.id.cvReplyMsg)
    CardView cvReplyMsg;
    @BindView(R.id.cvUsers)
    CardView cvUsers;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Rows of the message table whose userId column equals the current user's id; they are handed
     * to the list adapter.
     */
    private List<Message> messages;
    /**
     * Decoded from the "user" extra; every handler reads and changes it and persists it with
     * getUserDao().update.
     */
    private User user;

    @Override
    public final void onValidationSuccess() {

    }

    @Override
    public final int getContentView() {
        return R.layout.keyword_activity;
    }

    @OnClick(R.id.swReplyAll)
    public void onSwReplyAllClicked() {
        // A SwitchCompat toggles itself before its click listener runs, so isChecked already holds
        // the new state, and that state is what gets saved.
        if (swReplyAll.isChecked()) {

            swReplyAll.setChecked(true);

            user.setDefualtEnable(true);

            getUserDao().update(user);


        } else {
            swReplyAll.setChecked(false);

            user.setDefualtEnable(false);

            getUserDao().update(user);


        }
        // Re-reading the user shows the stored message, or busy_msg if none is stored, once the
        // reply is enabled.
        reloadUi();
        displayInterstitial();


    }

    @OnClick(R.id.tvMsgReply)
    public void onTvMsgReplyClicked() {

    }

    @OnClick(R.id.cvReplyMsg)
    public void onViewClicked() {

        customDialog();

    }

    @OnClick(R.id.fabAdd)
    public void onFabAddClicked() {

        // The user goes on as a JSON string under the same "user" key this screen reads, and
        // finishing means a later return rebuilds this screen and re-queries its messages.
        Intent intent = new Intent(KeywordMainActivity.this, AddKeywordActivty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user", new Gson().toJson(user));
        startActivity(intent);
        finish();
    }

    @Override
    public final void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        StartAppAd.showAd(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The banner is shown only when the ad preference is on and a network is available; any
        // exception from loadAd is swallowed so the screen still opens.
        if (MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext())) {
            findViewById(R.id.footerView).setVisibility(View.VISIBLE);
            AdView mAdView = findViewById(R.id.adView);
            try {
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // ad loading failures are ignored
            }
        }

        // The "user" extra is required: reloadUi and loadMessages dereference user, so without it
        // they fail.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String s = b.getString("user");
            user = new Gson().fromJson(s, User.class);
            setTitle(user.getName());
            tvName.setText("Auto-Reply For " + user.getName());
        }
        reloadUi();
        loadMessages();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // create custom dialog
    public void customDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_add_msg);
        dialog.setTitle("Add Msg");

        // set the custom dialog components - text and button
        final EditText messageField = dialog.findViewById(R.id.et);
        Button b = dialog.findViewById(R.id.b);

        // The field is prefilled with the stored reply when it is enabled; otherwise it gets the
        // busy_msg template text.
        if (user.isDefualtEnable()) {
            messageField.setText(user.getMessage());
        } else {
            messageField.setText(getString(R.string.busy_msg));

        }

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Input is trimmed, so a field holding only spaces counts as empty.
                replyText = (messageField.getText().toString()).trim();

                // For example, "   " trims to "": a toast is shown, the reply is switched off and
                // saved, and the dialog stays open.
                if (replyText.equals("")) {

                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();

                    swReplyAll.setChecked(false);
                    user.setDefualtEnable(false);
                    getUserDao().update(user);
                    reloadUi();
                } else {
                    // Non-empty input turns the reply on, stores the text, clears the field and
                    // closes the dialog.
                    swReplyAll.setChecked(true);
                    user.setDefualtEnable(true);
                    user.setMessage(replyText);
                    getUserDao().update(user);
                    messageField.getText().clear();
                    dialog.dismiss();
                    reloadUi();
                }


            }
        });


        dialog.show();
    }


    private void loadMessages() {
        // Matches rows whose userId column equals the user's id; on a null result the list is left
        // as it is.
        messages = getMessagDao().queryForEq("userId", user.getId());

        if (messages == null) return;

        // With no rows, no adapter is set, so the list stays empty.
        if (messages.size() > 0) {
            KeywordCustomAdapter adapter = new KeywordCustomAdapter(this, messages, getMessagDao());
            lv.setAdapter(adapter);
        }
    }

    private void reloadUi() {
        // tvMsgReply is only written when the reply is on; when it is off, the switch is unchecked
        // and the old text is left in place.
        if (user.isDefualtEnable()) {

            swReplyAll.setChecked(true);

            String s = user.getMessage();
            if (s == null) {
                s = getString(R.string.busy_msg);
            }

            tvMsgReply.setText(s);
        } else swReplyAll.setChecked(false);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up explicitly starts MainActivity and finishes this screen, and returning true tells the
        // framework the navigation was handled.
        displayInterstitial();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does the same as up before letting the default back handling run.
        displayInterstitial();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

}
