package telravel.whatsreply.Extractor;

import android.app.Notification;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the conversation name and message from a notification's title and text extras.
 */
public class WhatsExtractor {
    /**
     * The newest notification time seen for each conversation.
     */
    private final Map<String, Long> lastSeen = new HashMap<>();

    /**
     * Gives null when the title or the text is missing. A group summary, or a notification not
     * newer than the last seen for its conversation, is not relevant.
     */
    public ReceivedWhatsAppMessage extractWhatsAppMessage(Notification notification) {
        Bundle extras = notification.extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        if (title == null || text == null) {
            return null;
        }
        String converName = title.toString();
        boolean relevant = (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0;
        if (relevant) {
            Long last = lastSeen.get(converName);
            relevant = last == null || notification.when > last;
            if (relevant) {
                lastSeen.put(converName, notification.when);
            }
        }
        return new ReceivedWhatsAppMessage(converName, text.toString(), relevant);
    }
}
