/*
 * Lets the user add a keyword with its reply text, stores it as a Message with user id 0 through
 * the message DAO, and then returns to MainActivity. A tap on submit hands off to checkValidation,
 * and the save itself happens in onValidationSuccess. onViewReady sets up the ads and reads an
 * optional JSON "user" extra. It also wires two listeners that share the same preview logic: while
 * the comma checkbox is ticked, tvSeparate shows the keyword text split at each comma, with one
 * trimmed piece per line.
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
import telravel.whatsreply.MainActivity;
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

public class AddDefaultKeywordActivty extends BaseActivity {


    /**
     * With trim = true, a field that holds only spaces counts as empty for the Saripaar check.
     */
    @NotEmpty(trim = true)
    @BindView(R.id.edKeyWord)
    EditText edKeyWord;
    @NotEmpty(trim = true)
    @BindView(R.id.edMessages)
    EditText edMessages;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Filled from the "user" extra when one is present; it stays null when the activity starts
     * without extras.
     */
    private User user;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.chkComaSeparate)
    CheckBox chkComaSeparate;
    @BindView(R.id.tvSeparate)
    TextView tvSeparate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        checkValidation();
    }

    @Override
    public final void onValidationSuccess() {
        // Both values are trimmed, so leading and trailing spaces never reach the stored Message.
        String enteredKeyWord = edKeyWord.getText().toString().trim();
        String enteredMsg = edMessages.getText().toString().trim();

        boolean isSeparated = chkComaSeparate.isChecked();
        Message message = new Message();
        // Every message saved here carries user id 0, whatever the "user" extra held.
        message.setUserId(0);
        message.setKeyword(enteredKeyWord);
        message.setMessage(enteredMsg);
        // Only the checkbox state is saved. The keyword string keeps its commas, so the split
        // shown in the preview is recorded, not applied to the stored text.
        message.setSeparated(isSeparated);
        getMessagDao().create(message);
        // MainActivity is started fresh and this screen is finished, so the filled form is not
        // left on the back stack.
        startActivity(new Intent(AddDefaultKeywordActivty.this, MainActivity.class));
        finish();
    }

    @Override
    public final void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        StartAppAd.showAd(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The banner footer is made visible only when the stored ad flag is on and a network is
        // available; otherwise the footer keeps the visibility the layout gives it.
        final boolean app_status = MyPreferenceManager.getAdstatus();
        if (app_status) {
            boolean isOnline = CommonMethod.isNetworkAvailable(getApplicationContext());
            if (isOnline) {
                findViewById(R.id.footerView).setVisibility(View.VISIBLE);
                adView = findViewById(R.id.adView);
                // Any exception from building or loading the request is swallowed, so an ad
                // failure cannot stop the screen from opening.
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    // ad loading failures are ignored
                }

            }

        }
        // Extras are optional. Without them, user stays null and the title is left unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String UserString = extras.getString("user");
            // Gson turns the JSON string back into a User; a missing "user" key gives a null
            // string, and Gson returns null for it.
            user = new Gson().fromJson(UserString, User.class);
            setTitle(R.string.app_name);
        }
        // Ticking the box refreshes the preview at once from the current keyword. Unticking hides
        // the preview but does not clear its text.
        chkComaSeparate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {

                    String enteredName = edKeyWord.getText().toString().trim();
                    if (enteredName != null || !enteredName.isEmpty()) {
                        if (enteredName.contains(",")) {
                            // Example: " apple , pie,tart" trims to "apple , pie,tart" and splits
                            // into "apple ", " pie" and "tart". Each piece is trimmed, giving
                            // "apple\npie\ntart". String.split drops trailing empty pieces, so
                            // "a,b," shows two lines, while "a,,b" shows a blank middle line.
                            String[] splitArray = enteredName.split(",");
                            String separatedText = "";

                            for (int i = 0; i < splitArray.length; i++) {
                                String data = splitArray[i].trim();

                                // The first piece starts the text, so the preview never begins
                                // with a newline.
                                if (i == 0) {
                                    separatedText = data;
                                } else {
                                    separatedText = separatedText + "\n" + data;
                                }
                            }

                            tvSeparate.setText(separatedText);

                        } else {
                            tvSeparate.setText(enteredName);
                        }
                    }


                    tvSeparate.setVisibility(View.VISIBLE);

                } else {
                    tvSeparate.setVisibility(View.GONE);
                }
            }
        });
        // Keeps the preview in step with typing. afterTextChanged repeats the same splitting as
        // the checkbox listener, so the two must be changed together.
        edKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // While the box is unticked, typing leaves tvSeparate untouched; ticking it later
                // rebuilds the preview.
                if (chkComaSeparate.isChecked()) {

                    String enteredName = editable.toString().trim();

                    if (enteredName != null || !enteredName.isEmpty()) {
                        if (enteredName.contains(",")) {
                            String separatedText = "";
                            String[] splitArray = enteredName.split(",");

                            for (int i = 0; i < splitArray.length; i++) {
                                String data = splitArray[i].trim();

                                if (i == 0) {
                                    separatedText = data;
                                } else {
                                    separatedText = separatedText + "\n" + data;
                                }
                            }

                            tvSeparate.setText(separatedText);

                        } else {
                            tvSeparate.setText(enteredName);
                        }
                    }


                }

            }
        });
    }

    @Override
    public final int getContentView() {
        return R.layout.add_default_keyword_activity;
    }

    /**
     * The up arrow starts MainActivity explicitly and finishes this screen; returning true marks
     * the event as handled.
     */
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(AddDefaultKeywordActivty.this, MainActivity.class);
        startActivity(i);
        finish();
        return true;
    }

    /**
     * Back behaves like up: MainActivity is started and this screen finished before the default
     * back handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(AddDefaultKeywordActivty.this, MainActivity.class);
        startActivity(i);
        finish();
        super.onBackPressed();

    }
}
