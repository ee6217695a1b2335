/*
 * A single, lazily created registry that maps a conversation name to the latest NotificationWearr
 * added for it. Adding one whose identifier is already present replaces the earlier entry. A
 * lookup gives null when none was added.
 */
package telravel.whatsreply.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest wearable notification of each conversation, so a reply finds its action.
 */
public class NotificationsWearManager {
    private static NotificationsWearManager instance;
    private final Map<String, NotificationWearr> notifications = new HashMap<>();

    /**
     * Synchronized so two threads cannot each create their own instance.
     */
    public static synchronized NotificationsWearManager getInstance() {
        if (instance == null) {
            instance = new NotificationsWearManager();
        }
        return instance;
    }

    public synchronized void addNotificationWear(NotificationWearr notificationWearr) {
        // The key is getIdentifier(), so a lookup by conversation name finds the entry only when
        // that identifier equals the name.
        notifications.put(notificationWearr.getIdentifier(), notificationWearr);
    }

    public synchronized NotificationWearr getNotificationByConverName(String converName) {
        return notifications.get(converName);
    }
}
