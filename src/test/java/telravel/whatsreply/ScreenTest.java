/*
 * Base class for screen tests. Before each test it lists the app's WhatsReplyListener as an
 * enabled notification listener and registers the Contacts provider under the contacts authority.
 * It then offers helpers to start screens, follow the intent a screen fired, click with the main
 * looper drained, fill and read text views, build list rows and confirm dialogs.
 */
package telravel.whatsreply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import telravel.whatsreply.base.WhatsReplyListener;

/**
 * Screens as a user drives them, with notification access granted and the test's contacts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected Application app;

    @Before
    public void grantNotificationAccess() {
        app = RuntimeEnvironment.getApplication();
        // The secure setting holds flattened component names; with the app's listener in it, the
        // screens see notification access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, WhatsReplyListener.class).flattenToString());
        // Registered under com.android.contacts so the screens' contact queries reach Contacts.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the given one opened last, which must be of that class. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest started activity not yet consumed. The class check fails the test if
        // the screen opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static void click(View view) {
        view.performClick();
        // Idling the main looper runs work the click posted, such as dialogs or list updates,
        // before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Builds the row view straight from the adapter, so it works even if the list has not laid
        // that row out.
        return list.getAdapter().getView(position, null, list);
    }

    protected static int rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // A list with no adapter set counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    protected static void confirmDelete() {
        // The latest dialog must be an AlertDialog; its positive button is clicked and the looper
        // drained.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void choose(int menuItemId) {
        // Calls the latest popup menu's listener for the given item without showing the menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuItemId));
    }
}
