/*
 * Launches the main screen with the package's launch intent and checks that the users card shows.
 * It then checks that a dialog asks for notification access and that its negative button finishes
 * the screen. This class does not extend ScreenTest, so no listener is enabled and the prompt
 * appears.
 */
package telravel.whatsreply;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, through its Application.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsAndAsksForNotificationAccessWhoseCancelClosesTheScreen() {
        // The intent a launcher would send, so the screen receives the launcher's action and
        // categories.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("telravel.whatsreply");
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.findViewById(R.id.cvUsers).isShown());

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(prompt.getWindow().getDecorView()).innerText()
                .contains("Read Notification Permission Required"));
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the click's dismissal and finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
