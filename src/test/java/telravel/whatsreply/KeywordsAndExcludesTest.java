/*
 * Drives the keyword and exclude screens end to end, as a user would. Each test starts a screen,
 * follows the intent it fires into the next screen, types, clicks, and then checks both the
 * database rows through the screens' DAOs and what the lists show. next must follow the click that
 * opened a screen, so the order of steps matters.
 */
package telravel.whatsreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import telravel.whatsreply.Activity.AddDefaultKeywordActivty;
import telravel.whatsreply.Activity.AddExcludeActivty;
import telravel.whatsreply.Activity.AddKeywordActivty;
import telravel.whatsreply.Activity.ExcludeActivity;
import telravel.whatsreply.Activity.KeywordMainActivity;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;

public class KeywordsAndExcludesTest extends ScreenTest {

    @Test
    public void defaultKeywordsAreValidatedSavedListedAndDeleted() {
        MainActivity main = start(MainActivity.class);
        click(main.fabAddd);
        AddDefaultKeywordActivty add = next(main, AddDefaultKeywordActivty.class);

        // Submitting with no keyword sets an error on the keyword field and stores nothing.
        click(add.findViewById(R.id.btnSubmit));
        assertNotNull(((EditText) add.findViewById(R.id.edKeyWord)).getError());
        assertEquals(0, add.getMessagDao().countOf());

        // Ticking the comma option previews each comma-separated part, trimmed, on its own line: "
        // hi, hello ,hey " shows as the three lines hi, hello and hey.
        type(add, R.id.edKeyWord, " hi, hello ,hey ");
        click(add.findViewById(R.id.chkComaSeparate));
        TextView separate = add.findViewById(R.id.tvSeparate);
        assertEquals(View.VISIBLE, separate.getVisibility());
        assertEquals("hi\nhello\nhey", separate.getText().toString());
        type(add, R.id.edMessages, "  Hello!  ");
        click(add.findViewById(R.id.btnSubmit));

        // Default keywords are saved under userId 0. The keyword is trimmed only at its ends and
        // keeps its inner spacing, and the message is trimmed too.
        List<Message> saved = add.getMessagDao().queryForEq("userId", 0);
        assertEquals(1, saved.size());
        assertEquals("hi, hello ,hey", saved.get(0).getKeyword());
        assertEquals("Hello!", saved.get(0).getMessage());
        assertTrue(saved.get(0).getSeparated());

        // Submitting returns to the main screen. It is started from the fired intent, so its list
        // is read from the table again.
        main = next(add, MainActivity.class);
        assertEquals("hi, hello ,hey", text(row(main, R.id.lvd, 0), R.id.textView));
        // Deleting goes through a confirmation dialog. Only its positive button removes the row,
        // from both the list and the table.
        click(row(main, R.id.lvd, 0).findViewById(R.id.del));
        confirmDelete();
        assertEquals(0, rows(main, R.id.lvd));
        assertEquals(0, main.getMessagDao().countOf());
    }

    @Test
    public void aUsersKeywordsAndReplyMessageAreKeptForThatUser() {
        MainActivity main = start(MainActivity.class);
        // The user is created first so its generated id exists. It then reaches the keyword screen
        // as JSON in the "user" extra.
        User anna = new User();
        anna.setName("Anna");
        main.getUserDao().create(anna);
        Intent open = new Intent(app, KeywordMainActivity.class).putExtra("user", new Gson().toJson(anna));
        KeywordMainActivity keywords = start(KeywordMainActivity.class, open);

        click(keywords.findViewById(R.id.fabAdd));
        AddKeywordActivty add = next(keywords, AddKeywordActivty.class);
        type(add, R.id.edKeyWord, "price");
        type(add, R.id.edMessages, "Five");
        click(add.findViewById(R.id.btnSubmit));
        keywords = next(add, KeywordMainActivity.class);
        // The keyword is stored under Anna's id rather than 0, and the list row shows its reply
        // text.
        assertEquals(1, keywords.getMessagDao().queryForEq("userId", anna.getId()).size());
        assertEquals("Five", text(row(keywords, R.id.lv, 0), R.id.textView1));
        click(row(keywords, R.id.lv, 0).findViewById(R.id.del));
        confirmDelete();
        assertEquals(0, keywords.getMessagDao().countOf());

        // Toggling reply-to-all on this screen writes defualtEnable to the user's row at once.
        click(keywords.findViewById(R.id.swReplyAll));
        assertTrue(keywords.getUserDao().queryForId(anna.getId()).isDefualtEnable());
        click(keywords.findViewById(R.id.cvReplyMsg));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(" On holiday ");
        click(dialog.findViewById(R.id.b));
        assertEquals("On holiday", keywords.getUserDao().queryForId(anna.getId()).getMessage());

        click(keywords.findViewById(R.id.cvReplyMsg));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("");
        click(dialog.findViewById(R.id.b));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(keywords.getUserDao().queryForId(anna.getId()).isDefualtEnable());
        assertFalse(((CompoundButton) keywords.findViewById(R.id.swReplyAll)).isChecked());
    }

    @Test
    public void excludesAreAddedListedAndDeleted() {
        ExcludeActivity excludes = start(ExcludeActivity.class);
        click(excludes.findViewById(R.id.fabAdd));
        AddExcludeActivty add = next(excludes, AddExcludeActivty.class);

        // Excludes refuse an empty name with a toast rather than a field error, and save nothing.
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, add.getExcludeDao().countOf());

        type(add, R.id.edName, "The Boss");
        click(add.findViewById(R.id.btnSubmit));
        excludes = next(add, ExcludeActivity.class);
        assertEquals("The Boss", text(row(excludes, R.id.lv, 0), R.id.textView));
        click(row(excludes, R.id.lv, 0).findViewById(R.id.del));
        confirmDelete();
        assertEquals(0, rows(excludes, R.id.lv));
        assertEquals(0, excludes.getExcludeDao().countOf());
    }
}
