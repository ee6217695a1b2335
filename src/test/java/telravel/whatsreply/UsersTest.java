/*
 * Exercises the user screens end to end: each test starts MainActivity or an add screen through
 * the ScreenTest helpers, then drives clicks, typing and menu choices. It checks both the rows of
 * the list view and the User table, reached through the screen's getUserDao(). Rows seeded with
 * addUser go straight to the database, so a fresh MainActivity is started after seeding to build
 * its list with those rows.
 */
package telravel.whatsreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import telravel.whatsreply.Activity.AddExcludeActivty;
import telravel.whatsreply.Activity.AddUserActivty;
import telravel.whatsreply.Activity.KeywordMainActivity;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.base.BaseActivity;

public class UsersTest extends ScreenTest {

    /**
     * Inserts a User through the given screen's DAO, skipping the add screen; a later test reads
     * getId() on the returned object to query the same row back.
     */
    private User addUser(BaseActivity screen, String name, boolean status) {
        User user = new User();
        user.setName(name);
        user.setStatus(status);
        screen.getUserDao().create(user);
        return user;
    }

    @Test
    public void aUserAddedOnItsScreenIsListedAndAnEmptyNameIsRefused() {
        MainActivity main = start(MainActivity.class);
        click(main.fabAdd);
        AddUserActivty add = next(main, AddUserActivty.class);

        // Submitting before any name is typed must show the toast and store nothing, so countOf
        // stays 0.
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, add.getUserDao().countOf());

        // The padded name shows the stored and listed name is trimmed: "  Anna  " must be listed
        // as "Anna".
        type(add, R.id.edName, "  Anna  ");
        click(add.findViewById(R.id.btnSubmit));
        // A successful submit must lead back to MainActivity, whose list then holds the single new
        // row.
        main = next(add, MainActivity.class);
        assertEquals(1, rows(main, R.id.lv));
        assertEquals("Anna", text(row(main, R.id.lv, 0), R.id.textView));
    }

    @Test
    public void aPickedContactFillsTheName() {
        // Both add screens share the contact pick flow, so the loop runs the same checks on each.
        for (Class<? extends Activity> screen : List.of(AddUserActivty.class, AddExcludeActivty.class)) {
            Activity add = start(screen);
            click(add.findViewById(R.id.ivAdd));
            ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The returned data URI names a contacts row, and the screen is expected to read the
            // name from it into edName.
            shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
            assertEquals("Anna Picked", text(add.getWindow().getDecorView(), R.id.edName));
        }
    }

    @Test
    public void aUserRowSwitchesEditsOpensAndDeletes() {
        MainActivity main = start(MainActivity.class);
        User anna = addUser(main, "Anna", false);
        main = start(MainActivity.class);

        // The switch must flip status from false to true in the database, not only on screen.
        click(row(main, R.id.lv, 0).findViewById(R.id.sw));
        assertTrue(main.getUserDao().queryForId(anna.getId()).isStatus());

        // The row's ivAdd offers edit, open and delete; each use below picks one choice by its id.
        click(row(main, R.id.lv, 0).findViewById(R.id.ivAdd));
        choose(R.id.edit);
        AddUserActivty edit = next(main, AddUserActivty.class);
        // Edit mode labels the submit button "Update" instead of the add label.
        assertEquals("Update", text(edit.getWindow().getDecorView(), R.id.btnSubmit));
        type(edit, R.id.edName, "Annie");
        click(edit.findViewById(R.id.btnSubmit));
        main = next(edit, MainActivity.class);
        assertEquals("Annie", main.getUserDao().queryForId(anna.getId()).getName());
        // Count stays 1: editing updates the same row rather than adding one.
        assertEquals(1, main.getUserDao().countOf());

        click(row(main, R.id.lv, 0).findViewById(R.id.ivAdd));
        choose(R.id.open);
        KeywordMainActivity keywords = next(main, KeywordMainActivity.class);
        // Opening leads to the keyword screen, titled with the name as just edited.
        assertEquals("Auto-Reply For Annie", text(keywords.getWindow().getDecorView(), R.id.tvName));

        // A new MainActivity is started because the screen last reached is the keyword screen.
        main = start(MainActivity.class);
        click(row(main, R.id.lv, 0).findViewById(R.id.ivAdd));
        choose(R.id.delete);
        // Delete needs a confirmation; only after it must the list and the table both be empty.
        confirmDelete();
        assertEquals(0, rows(main, R.id.lv));
        assertEquals(0, main.getUserDao().countOf());
    }

    @Test
    public void theMenuFiltersActiveInactiveAndAllUsers() {
        MainActivity main = start(MainActivity.class);
        addUser(main, "Anna", true);
        addUser(main, "Carl", false);
        main = start(MainActivity.class);

        // Anna (status true) counts as active, Carl (false) as inactive, and allgroup lists both.
        shadowOf(main).clickMenuItem(R.id.active);
        assertEquals(1, rows(main, R.id.lv));
        assertEquals("Anna", text(row(main, R.id.lv, 0), R.id.textView));
        shadowOf(main).clickMenuItem(R.id.inactive);
        assertEquals(1, rows(main, R.id.lv));
        assertEquals("Carl", text(row(main, R.id.lv, 0), R.id.textView));
        shadowOf(main).clickMenuItem(R.id.allgroup);
        assertEquals(2, rows(main, R.id.lv));

        // The row is measured 480px wide with unbounded height; the list is held to at most 1px,
        // yet must report at least two rows' height. For example, a 60px row needs the list to
        // measure 120px or more, which only a list that sizes itself to all its rows does.
        View list = main.findViewById(R.id.lv);
        View first = row(main, R.id.lv, 0);
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        first.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.measure(width, View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.AT_MOST));
        assertTrue(first.getMeasuredHeight() > 0);
        assertTrue(list.getMeasuredHeight() >= 2 * first.getMeasuredHeight());
    }
}
