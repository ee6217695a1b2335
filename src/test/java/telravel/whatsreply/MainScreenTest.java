/*
 * Checks the main and settings screens. The menu opens settings, the reply intro and a share
 * chooser. The access switch follows whether the app is listed as a notification listener. The
 * reply switches store preferences and choose which cards show. The reply message dialog trims
 * input and refuses blanks. The exclude button asks for contacts permission first.
 */
package telravel.whatsreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telravel.whatsreply.Activity.ExcludeActivity;
import telravel.whatsreply.Activity.Reply;
import telravel.whatsreply.Activity.SettingActivity;
import telravel.whatsreply.Utils.MyPreferenceManager;

public class MainScreenTest extends ScreenTest {
    /**
     * The raw permission string, which is what the recorded permission request holds.
     */
    private static final String CONTACTS = "android.permission.READ_CONTACTS";

    @Test
    public void menuOpensSettingsTheReplyIntroAndAShareChooser() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.setting);
        next(main, SettingActivity.class);

        shadowOf(main).clickMenuItem(R.id.ReplyIntro);
        Reply intro = next(main, Reply.class);
        // The intro's text must include the step that grants notification access.
        assertTrue(shadowOf(intro.getWindow().getDecorView()).innerText().contains("Grant notification access"));

        // The chooser wraps the share intent in EXTRA_INTENT, and the shared text must mention
        // Download.
        shadowOf(main).clickMenuItem(R.id.m2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download"));
    }

    @Test
    public void settingsShowTheListenerStateAndOpenItsSettingsAndTheContactPage() {
        // Built through a controller rather than start, so the test can pause and resume this same
        // screen later.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        SwitchCompat access = settings.findViewById(R.id.sw1);
        // Checked because ScreenTest's setup lists the app's listener as enabled.
        assertTrue(access.isChecked());

        // Clicking the switch opens the system notification listener settings.
        click(access);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(settings).getNextStartedActivity().getAction());
        // Clearing the setting and then cycling pause and resume shows that the switch is read
        // again on resume, not only on creation.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", null);
        controller.pause().resume();
        assertFalse(access.isChecked());

        click(settings.findViewById(R.id.llWeb));
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/#contact", browser.getDataString());
    }

    @Test
    public void replySwitchesStoreTheirPreferencesAndChooseTheCards() {
        MainActivity main = start(MainActivity.class);
        // With reply-to-all off, the users card shows and the reply message card is hidden.
        assertEquals(View.VISIBLE, main.cvUsers.getVisibility());
        assertEquals(View.GONE, main.cvReplyMsg.getVisibility());

        // Turning reply-to-all on stores true and replaces the users card with the reply message
        // and default keyword cards.
        click(main.swReplyAll);
        assertTrue(MyPreferenceManager.getSwitchstatus());
        assertEquals(View.VISIBLE, main.cvReplyMsg.getVisibility());
        assertEquals(View.VISIBLE, main.cvDefault.getVisibility());
        assertEquals(View.GONE, main.cvUsers.getVisibility());

        // One click on the reply message switch stores false for the reply status.
        click(main.swReplyMsg);
        assertFalse(MyPreferenceManager.getReplystatus());

        // Turning reply-to-all off again brings back the users card and hides the default keyword
        // card.
        click(main.swReplyAll);
        assertFalse(MyPreferenceManager.getSwitchstatus());
        assertEquals(View.VISIBLE, main.cvUsers.getVisibility());
        assertEquals(View.GONE, main.cvDefault.getVisibility());
    }

    @Test
    public void theReplyMessageIsSavedTrimmedAndAnEmptyOneTurnsReplyToAllOff() {
        MainActivity main = start(MainActivity.class);
        // Saving a message trims it, stores it, switches reply-to-all on and shows it on the card.
        click(main.cvReplyMsg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("  Back at five  ");
        click(dialog.findViewById(R.id.b));
        assertEquals("Back at five", MyPreferenceManager.getMsg());
        assertTrue(MyPreferenceManager.getSwitchstatus());
        assertEquals("Back at five", main.tvMsgReply.getText().toString());

        click(main.cvReplyMsg);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("   ");
        click(dialog.findViewById(R.id.b));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(MyPreferenceManager.getSwitchstatus());
        assertEquals("Back at five", MyPreferenceManager.getMsg());
    }

    @Test
    public void theExcludeButtonNeedsContactsAccessAndTheExcludeBoxesStoreTheirPreferences() {
        MainActivity main = start(MainActivity.class);
        // Without contacts permission the button asks for it. A denial, delivered with request
        // code 1888, only shows a toast.
        click(main.btnExclude);
        assertEquals(CONTACTS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(1888, new String[]{CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No permission for contacts", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same button opens the exclude screen, where ticking
        // the group box and the unknown box each stores true.
        shadowOf(app).grantPermissions(CONTACTS);
        click(main.btnExclude);
        ExcludeActivity exclude = next(main, ExcludeActivity.class);
        click(exclude.findViewById(R.id.cbGroupexclude));
        click(exclude.findViewById(R.id.cbUnkownexclude));
        assertTrue(MyPreferenceManager.getGroupexcludestatus());
        assertTrue(MyPreferenceManager.getUnknownexcludestatus());
    }
}
