/*
 * Replies to a conversation by firing the reply action captured from its notification. sendMessage
 * looks up the stored NotificationWearr by conversation title in the shared
 * NotificationsWearManager instance. It fills every remote input of that notification with the
 * same text, attaches the results to a fresh intent and sends that intent through the action's
 * PendingIntent.
 */
package telravel.whatsreply.Utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

public class MessageSender {
    private Context context;
    private NotificationsWearManager notificationsWearManager;

    public MessageSender(Context context) {
        this.context = context;
        this.notificationsWearManager = NotificationsWearManager.getInstance();
    }

    public boolean sendMessage(String conversationTitle, String message) {
        NotificationWearr notification = notificationsWearManager.getNotificationByConverName(conversationTitle);

        Intent sendIntent = new Intent();
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Bundle msg = new Bundle();
        // Every remote input key gets the same message, so whichever key the receiving app reads,
        // it finds the reply text.
        for (RemoteInput remoteInput : notification.getRemoteInputs()) {
            msg.putCharSequence(remoteInput.getResultKey(), message);
        }

        RemoteInput.addResultsToIntent(notification.getRemoteInputs(), sendIntent, msg);

        try {
            NotificationCompat.Action action = notification.getAction();
            // Returns true once the PendingIntent has been sent, and false when the notification
            // has no action or the intent was cancelled.
            if (action != null) {
                action.actionIntent.send(context, 0, sendIntent);
                return true;
            } else {
                return false;
            }
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
