/*
 * Screen for adding one keyword and its reply message for a single user. The user arrives as JSON
 * in the "user" extra, is decoded in onViewReady, and must be set before submit, because
 * onValidationSuccess reads its id. Submit runs checkValidation, and onValidationSuccess then
 * stores a Message through the message DAO. Submit, up and back all reopen KeywordMainActivity
 * with the same user as JSON. A checkbox listener and a text watcher together keep a preview of
 * the keyword split at its commas.
 */
package telravel.whatsreply.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AddKeywordActivty extends BaseActivity {
    /**
     * With trim set, Saripaar's NotEmpty rule treats text that is only whitespace as empty, so
     * such a keyword fails validation.
     */
    @NotEmpty(trim = true)
    @BindView(R.id.edKeyWord)
    EditText edKeyWord;
    @NotEmpty(trim = true)
    @BindView(R.id.edMessages)
    EditText edMessages;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.chkComaSeparate)
    CheckBox chkComaSeparate;
    @BindView(R.id.tvSeparate)
    TextView tvSeparate;
    /**
     * Set only in onViewReady from the "user" extra. The save and both navigation methods read it.
     */
    private User user;

    @Override
    public int getContentView() {
        return R.layout.add_keyword_activity;
    }

    /**
     * Submit does not save here. checkValidation applies the NotEmpty rules on the two fields, and
     * the save happens in onValidationSuccess.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        checkValidation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a Message from the trimmed keyword, the trimmed message and the checkbox state, tied
     * to the current user's id, then leaves for the keyword list.
     */
    @Override
    public void onValidationSuccess() {
        String keyword = edKeyWord.getText().toString().trim();
        String message = edMessages.getText().toString().trim();
        // Only the checkbox flag is stored; the keyword is saved as typed, commas included. The
        // split exists only in the preview on this screen.
        boolean comaseprate = chkComaSeparate.isChecked();
        Message save_message = new Message();
        save_message.setUserId(user.getId());
        save_message.setKeyword(keyword);
        save_message.setMessage(message);
        save_message.setSeparated(comaseprate);
        // create inserts a new row on every submit. There is no check for an existing keyword, so
        // submitting the same keyword twice stores two rows.
        getMessagDao().create(save_message);
        Gson gson = new Gson();
        Intent intent = new Intent(AddKeywordActivty.this, KeywordMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The user goes back as JSON so the keyword list receives the same user this screen was
        // opened with.
        intent.putExtra("user", gson.toJson(user));
        startActivity(intent);
        // Finishing removes the form, so going back from the list does not return to it.
        finish();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // An interstitial is requested every time this screen opens.
        StartAppAd.showAd(getApplicationContext());
        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The banner footer is shown and loaded only when ads are enabled in preferences and a
        // network is available. Exceptions from loading the banner are swallowed.
        if (MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext())) {
            findViewById(R.id.footerView).setVisibility(View.VISIBLE);
            adView = findViewById(R.id.adView);
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // ad loading failures are ignored
            }
        }
        // With no extras, user stays null and the title is left unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String userStr = bundle.getString("user");
            user = new Gson().fromJson(userStr, User.class);
            setTitle(user.getName());
        }

        // Checking the box shows the keyword split at commas, one part per line, with each part
        // trimmed. For example, "hi, hello ,hey" is shown as "hi", "hello" and "hey" on three
        // lines.
        chkComaSeparate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String text = edKeyWord.getText().toString().trim();
                    if (text != null || !text.isEmpty()) {
                        if (text.contains(",")) {
                            String[] splitArray;
                            String separatedText = "";
                            // String.split drops trailing empty parts but keeps inner ones. So
                            // "a,b," previews as two lines, while "a,,b" previews as three, with a
                            // blank middle line.
                            splitArray = text.split(",");
                            for (int i = 0; i < splitArray.length; i++) {
                                String temp = splitArray[i].trim();
                                if (i == 0) {
                                    separatedText = temp;
                                } else {
                                    separatedText = separatedText + "\n" + temp;
                                }
                            }
                            tvSeparate.setText(separatedText);
                        } else {
                            tvSeparate.setText(text);
                        }
                    }
                    tvSeparate.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking only hides the preview. Its text stays until the box is checked
                    // again, which recomputes it.
                    tvSeparate.setVisibility(View.GONE);
                }
            }
        });

        // Keeps the preview in step while the user types, but only while the box is checked. Edits
        // made while it is unchecked are picked up by the checkbox listener when it is checked
        // again.
        edKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chkComaSeparate.isChecked()) {
                    // Same split-and-join steps as the checkbox listener, so a change to the
                    // preview format has to be made in both places.
                    String text = s.toString().trim();
                    if (text != null || !text.isEmpty()) {
                        if (text.contains(",")) {
                            String[] splitArray;
                            String separatedText = "";
                            splitArray = text.split(",");
                            for (int i = 0; i < splitArray.length; i++) {
                                String temp = splitArray[i].trim();
                                if (i == 0) {
                                    separatedText = temp;
                                } else {
                                    separatedText = separatedText + "\n" + temp;
                                }
                            }
                            tvSeparate.setText(separatedText);
                        } else {
                            tvSeparate.setText(text);
                        }
                    }
                }
            }
        });
    }

    /**
     * Up shows an interstitial and starts a fresh keyword list with the current user, instead of
     * returning to whatever screen is below this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        displayInterstitial();
        Gson gson = new Gson();
        Intent intent = new Intent(AddKeywordActivty.this, KeywordMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user", gson.toJson(user));
        startActivity(intent);
        finish();
        return true;
    }

    /**
     * Back follows the same path as up: an interstitial, then a new keyword list carrying the same
     * user.
     */
    @Override
    public void onBackPressed() {
        displayInterstitial();
        Gson gson = new Gson();
        Intent intent = new Intent(AddKeywordActivty.this, KeywordMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user", gson.toJson(user));
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
