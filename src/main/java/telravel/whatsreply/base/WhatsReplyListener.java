/*
 * Reacts to posted notifications from the package named in R.string.packname and may auto-reply to
 * their senders. Each notification goes through a version-specific extractor and is registered
 * with the shared wearable manager. Messages marked relevant then pass the contact, phone-number
 * and exclude-table filters in sendMessages. A reply is then chosen from global keyword messages
 * or from per-user messages, depending on a preference switch. Replies go out through
 * sendMessageByNameAndMsg, which also keeps a send counter in preferences. The DAOs are created
 * from one DatabaseHelper in onCreate, and that helper is closed in onDestroy.
 */
package telravel.whatsreply.base;

import android.app.Notification;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import telravel.whatsreply.DataBase.DatabaseHelper;
import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.Extractor.ReceivedWhatsAppMessage;
import telravel.whatsreply.Extractor.WhatsExtractor;
import telravel.whatsreply.Extractor.WhatsExtractorFactory;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.MessageSender;
import telravel.whatsreply.Utils.MyPreferenceManager;
import telravel.whatsreply.Utils.NotificationWearr;
import telravel.whatsreply.Utils.NotificationsWearManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class WhatsReplyListener extends NotificationListenerService {
    /**
     * Appended to an outgoing reply only when the stored send counter equals the stored random
     * threshold.
     */
    private static final String PROMO_MESSAGE = "\n\nBy *Auto-Reply for whatsBusiness*\nDownload https://app.example/download";
    /**
     * Values for the from argument of sendMessageByNameAndMsg.
     */
    private static final int FROM_ALL = 0, FROM_USER = 1;
    /**
     * Set in onCreate and passed to contactExists for the contacts lookup.
     */
    Context context;
    DatabaseHelper databaseHelper = null;
    private RuntimeExceptionDao<User, Integer> userDao = null;
    private RuntimeExceptionDao<Message, Integer> messagDao = null;
    private RuntimeExceptionDao<Exclude, Integer> excludeDao = null;
    /**
     * Class for handling the extraction of WhatsApp notifications
     */
    private WhatsExtractor whatsExtractor;
    /**
     * Class for handling the grouping of wearable notifications
     */
    private NotificationsWearManager notificationsWearManager;
    /**
     * Filled after each successful sendMessages call with the conversation name mapped to its
     * incoming text.
     */
    private HashMap<String, String> hashMap;
    // Matches conversation names that are only a phone number (not a saved contact), shown with
    // spaces, dashes or parentheses
    String unknownNumberRegex="^\\+{1}[0-9 ()-]+$";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The helper must exist before the three DAOs are taken from it.
        databaseHelper = new DatabaseHelper(this);
        userDao = databaseHelper.getRuntimeExceptionDao(User.class);
        messagDao = databaseHelper.getRuntimeExceptionDao(Message.class);
        excludeDao = databaseHelper.getRuntimeExceptionDao(Exclude.class);
        hashMap = new HashMap<>();
        // The factory gets the running SDK level, so the extractor can match how that platform
        // version lays out notifications.
        this.whatsExtractor = new WhatsExtractorFactory().getWhatsExtractor(this, Build.VERSION.SDK_INT);
        notificationsWearManager = NotificationsWearManager.getInstance();
    }

    @Override
    public void onDestroy() {
        // Closing the helper ends the DAOs created from it, so nothing may query them after this.
        databaseHelper.close();
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        // Notifications from any other package are dropped before any work is done.
        if (!statusBarNotification.getPackageName().equals(getString(R.string.packname))) {
            return;
        }
        long timestamp;
        // On API levels above M the service's post time is used; on older ones the notification's
        // own when field is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            timestamp = statusBarNotification.getPostTime();
        } else {
            timestamp = statusBarNotification.getNotification().when;
        }
        Notification notification = statusBarNotification.getNotification();
        ReceivedWhatsAppMessage receivedWhatsAppMessage = this.whatsExtractor.extractWhatsAppMessage(notification);
        if (receivedWhatsAppMessage != null) {
            // Overwrites whatever time the extractor set, so later code sees the timestamp chosen
            // above.
            receivedWhatsAppMessage.setTime(timestamp);
            //Register the notification with the wearable manager
            NotificationWearr notificationWearr = notificationWearr(statusBarNotification);
            // The conversation name becomes the identifier, so wear entries are tied to
            // conversations, not to individual notifications.
            notificationWearr.setIdentifier(receivedWhatsAppMessage.getConverName());
            notificationsWearManager.addNotificationWear(notificationWearr);
            //If history message, ignore for automatic reply request
            if (!receivedWhatsAppMessage.isRelevant()) {
                // Non-relevant messages are still registered with the wear manager above but never
                // get a reply.
                return;
            }
            // Any exception from the lookups or sending is printed and swallowed, and the hashMap
            // entry is then not written.
            try {
                sendMessages(receivedWhatsAppMessage);
                hashMap.put(receivedWhatsAppMessage.getConverName(), receivedWhatsAppMessage.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    /**
     * Runs the filters in order, and each one returns early without replying. Only after all of
     * them pass does it pick and send a reply.
     */
    private void sendMessages(ReceivedWhatsAppMessage receivedWhatsAppMessage) {
        String user = receivedWhatsAppMessage.getConverName();
        String inMsg = receivedWhatsAppMessage.getText();
        // When this preference is on, the conversation name must match a phone contact; a title
        // with no contact match, such as a group name, gets no reply.
        if(MyPreferenceManager.getGroupexcludestatus()){
            if (!contactExists(context, user)) {
                return;
            }
        }
        if(MyPreferenceManager.getUnknownexcludestatus()){
            // With the regex above, a name like "+44 20 7946" or "+1 (555) 010-0199" is skipped,
            // while any name containing a letter is not.
            if (user.matches(unknownNumberRegex)) {
                return;
            }
        }
        // Exclude names are read on every message and compared to the conversation name ignoring
        // case.
        List<Exclude> excludes = excludeDao.queryForAll();
        if (excludes != null && excludes.size() > 0) {
            for (int i = 0; i < excludes.size(); i++) {
                if (excludes.get(i).getName().equalsIgnoreCase(user)){
                    return;
                }
            }
        }
        // Switch on means one global keyword set stored under userId 0; switch off means only
        // enabled users with their own keyword sets.
        if(MyPreferenceManager.getSwitchstatus()){
            String reply = null;
            List<Message> messages = messagDao.queryForEq("userId", 0);
            if (messages != null && messages.size() > 0) {
                for (int j = 0; j < messages.size(); j++) {
                    // A separated keyword is split on commas and each part is trimmed. For
                    // example, "hi, hello" matches the incoming text "HELLO" through "hello". The
                    // break only leaves the inner loop, so a later matching message overwrites
                    // reply, and the last match wins.
                    if (messages.get(j).getSeparated()){
                        String[] sep = messages.get(j).getKeyword().split(",");
                        if (sep != null && sep.length > 0) {
                            for (int k = 0; k < sep.length; k++) {
                                if (sep[k].trim().equalsIgnoreCase(inMsg)) {
                                    reply = messages.get(j).getMessage();
                                    break;
                                }
                            }
                        }
                    }else{
                        // Without separation the whole keyword must equal the entire incoming
                        // text, ignoring case and without trimming.
                        if (messages.get(j).getKeyword().equalsIgnoreCase(inMsg)) {
                            reply = messages.get(j).getMessage();
                        }
                    }
                }
            }
            // The stored default message is used only when no keyword matched and the reply
            // preference is on.
            if((reply==null)&&(MyPreferenceManager.getReplystatus())){
                reply=MyPreferenceManager.getMsg();
            }
            if(reply!=null)
                sendMessageByNameAndMsg(receivedWhatsAppMessage.getConverName(), reply, FROM_ALL);
        }else {
            // Only users whose status is true are checked. Each one whose name equals the
            // conversation name, ignoring case, can trigger its own reply.
            List<User> userlist = userDao.queryForEq("status", true);
            for (int i = 0; i < userlist.size(); i++) {
                String reply = null;

                if (user.equalsIgnoreCase(userlist.get(i).getName())) {
                    List<Message> messages = messagDao.queryForEq("userId", userlist.get(i).getId());
                    if (messages != null && messages.size() > 0) {
                        for (int j = 0; j < messages.size(); j++) {
                            if (messages.get(j).getSeparated()){
                                String[] sep = messages.get(j).getKeyword().split(",");
                                if (sep != null && sep.length > 0) {
                                    for (int k = 0; k < sep.length; k++) {
                                        if (sep[k].trim().equalsIgnoreCase(inMsg)) {
                                            reply = messages.get(j).getMessage();
                                            break;
                                        }
                                    }
                                }
                            }else{
                                if (messages.get(j).getKeyword().equalsIgnoreCase(inMsg)) {
                                    reply = messages.get(j).getMessage();
                                }
                            }
                        }
                    }
                    // If no keyword matched and the user allows a default, the user's own message
                    // is sent, or R.string.busy_msg when that message is null.
                    if((reply==null)&&(userlist.get(i).isDefualtEnable())){
                        if(userlist.get(i).getMessage()!=null){
                            reply=userlist.get(i).getMessage();
                        }else{
                            reply=getString(R.string.busy_msg);
                        }
                    }
                    if (reply != null)
                        sendMessageByNameAndMsg(receivedWhatsAppMessage.getConverName(), reply, FROM_ALL);
                }
            }
        }
        // Reached only when no filter returned early, so after filtered messages the map keeps its
        // earlier entries.
        hashMap = new HashMap<>();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private NotificationWearr notificationWearr(StatusBarNotification statusBarNotification) {
        // Wraps the wearable extender read from the posted notification.
        return new NotificationWearr(new NotificationCompat.WearableExtender(statusBarNotification.getNotification()));
    }

    /**
     * this is the function which sends message
     *
     * @param userName user to which msg is to be send
     * @param msg      msg itself
     * @param from     tells us this msg is from user specific or is for all
     */
    public void sendMessageByNameAndMsg(String userName, String msg, int from) {
        // The counter counts sends since the last promo. With a threshold of 35, the send that
        // finds counter 35 gets the promo, resets the counter to 1 and draws a new threshold of 30
        // to 39 (nextInt(10) gives 0–9). So every threshold-th send carries the promo.
        int counter = MyPreferenceManager.getCounter();
        if (counter == MyPreferenceManager.getRandomCounter()) {
            MyPreferenceManager.setCounter(1);
            MyPreferenceManager.setRandomCounter(30 + new Random().nextInt(10));
            msg += PROMO_MESSAGE;
        } else {
            MyPreferenceManager.setCounter(counter + 1);
        }
        // The message goes out through MessageSender, with or without the appended promo.
        new MessageSender(this).sendMessage(userName, msg);

    }

    /**
     * check group is saved in user/local contact
     *
     * @param context
     * @param name    is a user name
     * @return true if exist else false
     */
    public boolean contactExists(Context context, String name) {
        // The name is URL-encoded into a PhoneLookup filter URI. It counts as a contact only if
        // the cursor is non-null and has a first row, and the cursor is closed in all cases.
        boolean exists = true;
        Cursor cur = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(name)), new String[]{"_id", "display_name", "display_name"}, null, null, null);
        if (cur != null) {
            try {
                if (cur.getCount() == 0 || !cur.moveToFirst()) {
                    exists = false;
                }
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        } else {
            exists = false;
        }
        return exists;
    }
}
