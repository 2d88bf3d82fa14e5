/*
 * Three static arrays set which reason types each kind of report offers, and in what order. Each
 * instance turns them into localized texts while its fields are initialised. init fills
 * reasonTypeMap, keyed by the same texts, so a text picked from any list leads back to its type.
 * The map stays empty until init is called. A type with no case of its own shares OTHER's text, so
 * for that key the map keeps whichever of them comes last in values().
 */
package base.biz.report.model;

import base.common.utils.ResourceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.basement.R;

/**
 * The reasons a user can pick, by what is reported, as the texts shown; {@link #init} maps each
 * text back to its reason type for the upload.
 */
public class ReportReasonProvider {
    /**
     * The reasons for a live room, in display order; SMOKING and LOW_QUALITY appear only here.
     */
    private static final ReportReasonType[] LIVE_ROOM = {ReportReasonType.EROTICISM, ReportReasonType.VIOLENCE,
            ReportReasonType.POLITICS, ReportReasonType.SMOKING, ReportReasonType.AD, ReportReasonType.FRAUD,
            ReportReasonType.LOW_QUALITY, ReportReasonType.OTHER};
    /**
     * The reasons for a user; FAKE_INFO and HARASSMENT appear only here.
     */
    private static final ReportReasonType[] USER = {ReportReasonType.FAKE_INFO, ReportReasonType.HARASSMENT,
            ReportReasonType.EROTICISM, ReportReasonType.AD, ReportReasonType.FRAUD, ReportReasonType.OTHER};
    /**
     * The reasons shared by groups and feeds; TORT appears only here.
     */
    private static final ReportReasonType[] GROUP_FEED = {ReportReasonType.EROTICISM, ReportReasonType.VIOLENCE,
            ReportReasonType.POLITICS, ReportReasonType.AD, ReportReasonType.FRAUD, ReportReasonType.TORT,
            ReportReasonType.OTHER};

    /**
     * Read from resources when the provider is created, so the texts follow the locale in force at
     * that moment.
     */
    public final List<String> liveRoomReasons = texts(LIVE_ROOM);
    public final List<String> userReasons = texts(USER);
    public final List<String> groupFeedReasons = texts(GROUP_FEED);
    /**
     * Filled only by init; calling it twice just puts the same pairs again.
     */
    public final Map<String, ReportReasonType> reasonTypeMap = new HashMap<>();

    public void init() {
        for (ReportReasonType type : ReportReasonType.values()) {
            // UN_KNOWN would fall to the default text and take OTHER's key, so it is left out.
            if (type != ReportReasonType.UN_KNOWN) {
                reasonTypeMap.put(text(type), type);
            }
        }
    }

    private static List<String> texts(ReportReasonType[] types) {
        String[] texts = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            texts[i] = text(types[i]);
        }
        // A fixed-size list: set works, but add and remove throw.
        return Arrays.asList(texts);
    }

    private static String text(ReportReasonType type) {
        switch (type) {
            case FAKE_INFO:
                return ResourceUtils.getString(R.string.report_reason_fake_info);
            case AD:
                return ResourceUtils.getString(R.string.report_reason_ad);
            case POLITICS:
                return ResourceUtils.getString(R.string.report_reason_politics);
            case VIOLENCE:
                return ResourceUtils.getString(R.string.report_reason_violence);
            case EROTICISM:
                return ResourceUtils.getString(R.string.report_reason_eroticism);
            case HARASSMENT:
                return ResourceUtils.getString(R.string.report_reason_harassment);
            case FRAUD:
                return ResourceUtils.getString(R.string.report_reason_fraud);
            case LOW_QUALITY:
                return ResourceUtils.getString(R.string.report_reason_low_quality);
            case SMOKING:
                return ResourceUtils.getString(R.string.report_reason_smoking);
            case TORT:
                return ResourceUtils.getString(R.string.report_reason_tort);
            // OTHER and any type without a case above get this text.
            default:
                return ResourceUtils.getString(R.string.report_reason_other);
        }
    }
}
