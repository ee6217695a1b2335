/*
 * Feeds one WhatsExtractor a sequence of notifications, so its memory of the newest time per
 * conversation carries over from one call to the next within a test. JUnit makes a new instance
 * for each test method, so the two tests share no state.
 */
package telravel.whatsreply.Extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhatsExtractorTest {
    private final WhatsExtractor extractor = new WhatsExtractorFactory()
            .getWhatsExtractor(RuntimeEnvironment.getApplication(), Build.VERSION.SDK_INT);

    /**
     * Builds a notification on channel "chat" with title, text and post time. Callers may add
     * group flags before build.
     */
    private Notification.Builder chat(String title, String text, long when) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).setWhen(when);
    }

    @Test
    public void onlyNewMessagesOfAConversationAreRelevant() {
        ReceivedWhatsAppMessage first = extractor.extractWhatsAppMessage(chat("Bob", "hi", 10).build());
        assertEquals("Bob", first.getConverName());
        assertEquals("hi", first.getText());
        assertTrue(first.isRelevant());
        // Same conversation at the same time 10: 10 is not greater than 10, so the repeat is not
        // relevant.
        assertFalse(extractor.extractWhatsAppMessage(chat("Bob", "hi", 10).build()).isRelevant());
        // Each conversation is tracked separately, so Ann at time 10 is new.
        assertTrue(extractor.extractWhatsAppMessage(chat("Ann", "hi", 10).build()).isRelevant());
        // A group summary is never relevant, even at the newer time 20, and it is not recorded as
        // seen.
        assertFalse(extractor.extractWhatsAppMessage(
                chat("Bob", "2 new messages", 20).setGroup("chats").setGroupSummary(true).build()).isRelevant());
        // Relevant because the summary at 20 was not recorded; had it been, 20 > 20 would fail.
        assertTrue(extractor.extractWhatsAppMessage(chat("Bob", "again", 20).build()).isRelevant());
    }

    @Test
    public void aNotificationWithoutTitleOrTextGivesNoMessage() {
        // A missing title or a missing text gives null, not a message.
        assertNull(extractor.extractWhatsAppMessage(chat(null, "hi", 10).build()));
        assertNull(extractor.extractWhatsAppMessage(chat("Bob", null, 10).build()));
    }
}
