/*
 * Lets the user add a name to the exclude list, saves it through the exclude DAO, and returns to
 * ExcludeActivity. The name can be typed or filled in from a picked phone contact. The add button
 * opens the system contact picker with request code 1888. onActivityResult matches that code, and
 * contactPicked copies the contact's display name into edName. Submit rejects blank input with a
 * toast; otherwise it fills the exclude field, saves it with createOrUpdate and leaves the screen.
 */
package telravel.whatsreply.Activity;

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

import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.CommonMethod;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AddExcludeActivty extends BaseActivity {


    @BindView(R.id.edName)
    EditText edName;

    @BindView(R.id.ivAdd)
    Button ivAdd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Created on the first successful submit; because the screen finishes right after saving, each
     * visit starts without one.
     */
    private Exclude exclude;
    /**
     * Holds the trimmed text from the most recent submit.
     */
    String enteredName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btnSubmit, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // Picking from Phone.CONTENT_URI returns the URI of one phone data row, and that
                // row carries both the number and the display name.
                Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(pickContact, 1888);
                break;
            case R.id.btnSubmit:
                enteredName = edName.getText().toString().trim();
                // Input is rejected only when it is empty after trimming. For example, "  " shows
                // the toast, while " Ann " is saved as "Ann".
                if (enteredName.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();
                } else {
                    if (exclude == null) {
                        exclude = new Exclude();
                    }
                    exclude.setName(enteredName);
                    getExcludeDao().createOrUpdate(exclude);
                    // ExcludeActivity is started again and this screen finished, so the list shows
                    // the new entry and the form is not kept on the back stack.
                    startActivity(new Intent(AddExcludeActivty.this, ExcludeActivity.class));
                    finish();
                }
                break;


        }
    }

    @Override
    public final void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);


        StartAppAd.showAd(getApplicationContext());

        final boolean app_status = MyPreferenceManager.getAdstatus();
        if (app_status) {
            boolean isOnline = CommonMethod.isNetworkAvailable(getApplicationContext());
            if (isOnline) {
                findViewById(R.id.footerView).setVisibility(View.VISIBLE);
                AdView adView = findViewById(R.id.adView);
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    // ad loading failures are ignored
                }

            }

        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        // A cancelled pick, or any other result code, leaves edName as it was.
        if (resultCode == RESULT_OK)

            switch (reqCode) {
                case (1888):
                    contactPicked(data);


                    break;

            }
    }

    /**
     * Any failure while reading, such as null data, an empty cursor or a missing column, is caught
     * and printed, and edName keeps its old text. The finally block closes the cursor on every
     * path where the query returned one.
     */
    private void contactPicked(Intent data) {
        Cursor cursor = null;
        try {
            // getData() method will have the Content Uri of the selected contact
            Uri uri = data.getData();
            //Query the content uri
            cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            // column index of the phone number
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // column index of the contact name
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            cursor.getString(phoneIndex);
            String name = cursor.getString(nameIndex);
            // Only the display name goes into the field, and the user can still edit it before
            // submitting.
            edName.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void onValidationSuccess() {

    }

    @Override
    public final int getContentView() {
        return R.layout.add_user_activity;
    }

    /**
     * The up arrow goes back to ExcludeActivity by starting it explicitly and finishing this
     * screen.
     */
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(AddExcludeActivty.this, ExcludeActivity.class);
        startActivity(i);
        finish();
        return true;
    }

    /**
     * Back does the same as up before the default handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(AddExcludeActivty.this, ExcludeActivity.class);
        startActivity(i);
        finish();
        super.onBackPressed();

    }
}
