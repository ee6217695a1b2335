/*
 * Drives WhatsReplyListener directly with built notifications and reads its replies back from the
 * broadcasts it fires. Each post gives the notification a wearable action with a mutable broadcast
 * PendingIntent and a RemoteInput keyed "answer". The replies are the answer texts found in the
 * broadcasts recorded after that post. Settings come from MyPreferenceManager's static setters,
 * and data from a DatabaseHelper on the test application. setUp registers a Contacts provider
 * under the contacts authority before creating the service.
 */
package telravel.whatsreply.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import telravel.whatsreply.Contacts;
import telravel.whatsreply.DataBase.DatabaseHelper;
import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.Utils.MyPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class WhatsReplyListenerTest {
    /**
     * Action of the reply PendingIntent; a reply sent by the listener appears as a recorded
     * broadcast carrying RemoteInput results.
     */
    private static final String REPLY = "telravel.test.REPLY";
    private Application app;
    private WhatsReplyListener listener;
    private DatabaseHelper db;
    /**
     * Notification time, raised by 1000 on each post so each post looks new; the four-argument
     * post lets a test reuse one time to send a repeat.
     */
    private long when = 1000;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        listener = Robolectric.buildService(WhatsReplyListener.class).create().get();
        db = new DatabaseHelper(app);
    }

    /** Posts a WhatsApp-style notification and gives the replies that it sent. */
    private List<String> post(String pkg, String title, String text) {
        // The compound assignment yields the raised value, so the first post is stamped 2000, the
        // next 3000.
        return post(pkg, title, text, when += 1000);
    }

    private List<String> post(String pkg, String title, String text, long time) {
        // Mutable, so that RemoteInput results can be added to the intent when it is sent.
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent(REPLY), PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(0, "Reply", reply)
                .addRemoteInput(new RemoteInput.Builder("answer").build()).build();
        Notification notification = new NotificationCompat.Builder(app, "chat")
                .setContentTitle(title).setContentText(text).setWhen(time)
                .extend(new NotificationCompat.WearableExtender().addAction(action)).build();
        // Only broadcasts recorded after this count are taken as replies to this post.
        int before = shadowOf(app).getBroadcastIntents().size();
        // pkg serves as both package and op package; the title decides the sender, and time is
        // both the when and post time.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, time));
        List<String> replies = new ArrayList<>();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent.subList(before, sent.size())) {
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            // Every broadcast after "before" must carry results under "answer"; any other would
            // leave results null and end the test with an exception.
            replies.add(results.getCharSequence("answer").toString());
        }
        return replies;
    }

    /**
     * Defaults to the WhatsApp package, the only one the tests expect to be answered.
     */
    private List<String> post(String title, String text) {
        return post("com.whatsapp", title, text);
    }

    /**
     * userId 0 marks keywords used when replying to all; separated marks a comma list of terms.
     */
    private void keyword(int userId, String keyword, String reply, boolean separated) {
        Message message = new Message();
        message.setUserId(userId);
        message.setKeyword(keyword);
        message.setMessage(reply);
        message.setSeparated(separated);
        db.getRuntimeExceptionDao(Message.class).create(message);
    }

    private User user(String name, boolean status, boolean defaultEnable, String message) {
        User user = new User();
        user.setName(name);
        user.setStatus(status);
        user.setDefualtEnable(defaultEnable);
        user.setMessage(message);
        db.getRuntimeExceptionDao(User.class).create(user);
        return user;
    }

    @Test
    public void replyToAllAnswersKeywordsThenTheStoredMessageWhileTheDefaultReplyIsOn() {
        // "PRICE" matches "price" regardless of case; "hello" matches one term of "hi, hello";
        // "hours" belongs to user 7, so it falls back to the stored message. After turning reply
        // status off, nothing is sent.
        MyPreferenceManager.setSwitchstatus(true);
        MyPreferenceManager.setMsg("Away for now");
        keyword(0, "price", "It costs 5", false);
        keyword(0, "hi, hello", "Hello there", true);
        keyword(7, "hours", "Not for all", false);

        assertEquals(List.of("It costs 5"), post("Bob", "PRICE"));
        assertEquals(List.of("Hello there"), post("Bob", "hello"));
        assertEquals(List.of("Away for now"), post("Bob", "hours"));
        MyPreferenceManager.setReplystatus(false);
        assertEquals(List.of(), post("Bob", "anything"));
    }

    @Test
    public void withoutReplyToAllOnlyActiveUsersAreAnsweredWithTheirKeywordsOrOwnMessage() {
        // With reply-to-all unset, only known users are answered: "anna" matches Anna regardless
        // of case, and "when" is one of her separated terms. Other text gets her own message
        // because her default is enabled. Carl is inactive, Dora has her default off and no
        // keywords, and Eve is unknown.
        User anna = user("Anna", true, true, "Anna, I'm driving");
        user("Carl", false, true, "Carl, later");
        user("Dora", true, false, "Dora, later");
        keyword(anna.getId(), "where, when", "At home", true);

        assertEquals(List.of("At home"), post("anna", "when"));
        assertEquals(List.of("Anna, I'm driving"), post("Anna", "hello"));
        assertEquals(List.of(), post("Carl", "hello"));
        assertEquals(List.of(), post("Dora", "hello"));
        assertEquals(List.of(), post("Eve", "hello"));
    }

    @Test
    public void excludesOtherAppsAndHistoryGetNoReply() {
        // "the boss" matches the excluded "The Boss" regardless of case, and a package other than
        // WhatsApp is ignored. A repeat with the same time gets no second reply.
        MyPreferenceManager.setSwitchstatus(true);
        MyPreferenceManager.setMsg("Away");
        Exclude boss = new Exclude();
        boss.setName("The Boss");
        db.getRuntimeExceptionDao(Exclude.class).create(boss);

        assertEquals(List.of(), post("the boss", "hi"));
        assertEquals(List.of(), post("org.other.chat", "Bob", "hi"));
        long time = when += 1000;
        assertEquals(List.of("Away"), post("com.whatsapp", "Bob", "hi", time));
        assertEquals(List.of(), post("com.whatsapp", "Bob", "hi", time));

        // A phone-number title is answered until unknown exclusion is on; after that the same
        // number written with brackets and dashes is also skipped, while the named "Bob" is still
        // answered.
        assertEquals(List.of("Away"), post("+1 555 0199", "hi"));
        MyPreferenceManager.setUnkonwnexcludestatus(true);
        assertEquals(List.of(), post("+1 555 0199", "hi"));
        assertEquals(List.of(), post("+1 (555) 010-0199", "hi"));
        assertEquals(List.of("Away"), post("Bob", "hi"));

        // With the group setting on, the test requires the single-name title Bob to get nothing
        // while "Family Group" is still answered.
        MyPreferenceManager.setGroupexcludestatus(true);
        assertEquals(List.of(), post("Bob", "hi"));
        assertEquals(List.of("Away"), post("Family Group", "hi"));
    }

    @Test
    public void theThresholdReplyCarriesThePromotionAndRestartsTheCounter() {
        // Starting one below the threshold, the first reply is still plain and the next one
        // carries the promotion after a blank line. The counter is then back at 1, and the
        // threshold read afterwards must lie in 30..39.
        MyPreferenceManager.setSwitchstatus(true);
        MyPreferenceManager.setMsg("Away");
        MyPreferenceManager.setCounter(MyPreferenceManager.getRandomCounter() - 1);

        assertEquals(List.of("Away"), post("Bob", "hi"));
        String promoted = post("Bob", "hi").get(0);
        assertTrue(promoted.startsWith("Away\n\nBy *Auto-Reply"));
        assertEquals(1, MyPreferenceManager.getCounter());
        int threshold = MyPreferenceManager.getRandomCounter();
        assertTrue(threshold >= 30 && threshold <= 39);
    }
}
