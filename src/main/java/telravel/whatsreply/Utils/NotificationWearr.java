/*
 * Collects the reply data from a notification's wearable extender: every remote input across its
 * actions, plus the single action used to send replies. The constructor doesn't set the
 * identifier, so callers assign it with setIdentifier.
 */
package telravel.whatsreply.Utils;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationWearr implements Serializable {
    private NotificationCompat.Action action;
    private RemoteInput[] remoteInputs;
    private String identifier;

    public NotificationWearr(NotificationCompat.WearableExtender wearableExtender) {
        List<RemoteInput> remoteInputList = new ArrayList<>();
        // Inputs are gathered in order from each action that has them. With no actions at all,
        // action stays null and the input array ends up empty.
        for (final NotificationCompat.Action action : wearableExtender.getActions()) {
            if (action != null && action.getRemoteInputs() != null) {
                remoteInputList.addAll(Arrays.asList(action.getRemoteInputs()));
            }
            // The last action of the extender is the one used to send replies
            this.action = action;
        }
        // Because the array is sized exactly, toArray fills it in place, so remoteInputs is never
        // null.
        remoteInputs = new RemoteInput[remoteInputList.size()];
        remoteInputList.toArray(remoteInputs);

    }

    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }

    public NotificationCompat.Action getAction() {
        return action;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
