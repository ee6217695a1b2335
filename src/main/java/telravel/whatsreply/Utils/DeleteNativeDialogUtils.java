/*
 * Shows a confirmation dialog that can't be cancelled, with DELETE and CANCEL buttons, and reports
 * a DELETE press to a listener. The constructor keeps the activity and, when that activity
 * implements the nested callback interface, uses it as the listener. setListener can replace that
 * listener afterwards. Each call to setDeleteNativeDialog builds and shows a new dialog from a
 * custom layout holding a title and a message.
 */
package telravel.whatsreply.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import telravel.whatsreply.R;

public class DeleteNativeDialogUtils {

    private OnDeleteNativeDialogClick interOnDeleteNativeDialog;
    private Activity mActivity;

    public interface OnDeleteNativeDialogClick {
        /**
         * Called with 1 when the user presses DELETE, and the dialog passes no other value.
         */
        void onDeleteOkNativeDialogClick(int number);
    }


    public DeleteNativeDialogUtils(Activity activity) {
        mActivity = activity;
        setListener(interOnDeleteNativeDialog);

        // An activity that implements the callback becomes the listener on its own, so such
        // callers need not call setListener.
        if (mActivity instanceof OnDeleteNativeDialogClick) {
            interOnDeleteNativeDialog = (OnDeleteNativeDialogClick) mActivity;
        }

        getDeviceId();

    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return Settings.Secure.getString(mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public void setDeleteNativeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity, R.style.AlertNativeStyle);
        final View materialDialogView = LayoutInflater.from(mActivity).inflate(R.layout.native_dialoglayout, null);
        TextView native_title = materialDialogView.findViewById(R.id.txt_titleAlert);
        TextView native_msg = materialDialogView.findViewById(R.id.txt_titleMessage);

        native_title.setText(R.string.native_confirmationtitle);
        native_msg.setText(R.string.native_confirmmessage);

        // One params object serves both text views: full width, height fitted to the text, a 35 px
        // left margin and 2 px top and bottom margins.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.leftMargin = 35;
        llp.topMargin = 2;
        llp.bottomMargin = 2;
        native_title.setLayoutParams(llp);
        native_msg.setLayoutParams(llp);

        alertDialog.setView(materialDialogView);

        // Back presses and taps outside don't close the dialog, so it ends only through one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("DELETE", (dialog, which) -> {
            // A listener must be in place by now, from the activity or from setListener, because
            // it is called without a null check.
            interOnDeleteNativeDialog.onDeleteOkNativeDialogClick(1);
            dialog.dismiss();

        });


        alertDialog.setNegativeButton("CANCEL", (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialog.show();
    }


    /**
     * Replaces whatever listener the constructor picked up from the activity.
     */
    public void setListener(OnDeleteNativeDialogClick interOnDeleteNativeDialog) {
        this.interOnDeleteNativeDialog = interOnDeleteNativeDialog;
    }


}
