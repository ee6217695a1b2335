package telravel.whatsreply.Extractor;

import android.content.Context;

/**
 * Gives the extractor for an SDK level; every level reads the same extras.
 */
public class WhatsExtractorFactory {
    public WhatsExtractor getWhatsExtractor(Context context, int sdkInt) {
        return new WhatsExtractor();
    }
}
