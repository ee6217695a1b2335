/*
 * Creates a new user or renames an existing one. If the "user" extra is present, the screen edits
 * that user: the name is prefilled and the button reads "Update". Otherwise submit builds a new
 * user with default settings. The add button opens the phone contact picker, and the picked
 * contact's display name fills the name field through onActivityResult. Submit checks the name
 * itself rather than through the validation hook, saves with createOrUpdate, and returns to
 * MainActivity.
 */
package telravel.whatsreply.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AddUserActivty extends BaseActivity {


    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.ivAdd)
    Button ivAdd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Null means a new user is being added. A value decoded from the extras means an existing user
     * is being edited.
     */
    private User user;
    /**
     * Written only on submit. contactPicked declares its own local name, so picking a contact does
     * not change this field.
     */
    String name = "";


    @Override
    public int getContentView() {
        return R.layout.add_user_activity;
    }

    @OnClick({R.id.ivAdd, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // The picker lists phone data rows, so the returned URI names a row that has
                // NUMBER and DISPLAY_NAME columns.
                Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // onActivityResult checks this same request code before handling the picked
                // contact.
                startActivityForResult(pickContact, 1888);

                break;
            case R.id.btnSubmit:
                name = edName.getText().toString().trim();
                // A blank or whitespace-only name shows a toast and saves nothing.
                if (name.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();
                } else {
                    if (user == null) {
                        // A new user starts with status off, default disabled, and the busy_msg
                        // string as its message.
                        user = new User();
                        user.setName(name);
                        user.setStatus(false);
                        user.setDefualtEnable(false);
                        user.setMessage(getString(R.string.busy_msg));
                    } else {
                        // When editing, only the name changes. All other fields keep their decoded
                        // values.
                        user.setName(name);
                    }
                    // One createOrUpdate call serves both the new-user branch and the edit branch.
                    getUserDao().createOrUpdate(user);
                    Intent mainActivity = new Intent(this, MainActivity.class);
                    startActivity(mainActivity);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty because this screen checks the name itself in onViewClicked.
     */
    @Override
    public void onValidationSuccess() {

    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        StartAppAd.showAd(getApplicationContext());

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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String userStr = bundle.getString("user");
            user = new Gson().fromJson(userStr, User.class);
            edName.setText(user.getName());
            btnSubmit.setText("Update");
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled or failed pick is ignored, and the name field stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case 1888:
                    contactPicked(data);
                    break;
            }
        }
    }

    /*Fill the name field from the contact picked in the address book*/
    private void contactPicked(Intent data) {

        // Any exception is caught and printed. That includes a null result URI and an empty
        // cursor, where getString fails after moveToFirst returns false. In those cases the name
        // is left unchanged. The cursor is closed in finally on every path.
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            String phoneNum = null;
            String name = null;

            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int phoneNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            phoneNum = cursor.getString(phoneIndex);
            name = cursor.getString(phoneNameIndex);
            edName.setText(name);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Up and back both start a new MainActivity and finish this screen. Nothing is saved.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
        super.onBackPressed();
    }
}
