package telravel.whatsreply.Extractor;

/**
 * One message read from a WhatsApp notification.
 */
public class ReceivedWhatsAppMessage {
    private final String converName;
    private final String text;
    private final boolean relevant;
    private long time;

    public ReceivedWhatsAppMessage(String converName, String text, boolean relevant) {
        this.converName = converName;
        this.text = text;
        this.relevant = relevant;
    }

    public String getConverName() {
        return converName;
    }

    public String getText() {
        return text;
    }

    /**
     * False when the notification only repeats history, so it gets no reply.
     */
    public boolean isRelevant() {
        return relevant;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
