package core.stat.biz.page;

import core.common.stat.report.StatLogger;

/** Counts the pages the user looks at, by page. */
public class PageStatReporter {

    public static void report(Object pageTag) {
        StatLogger.d("page " + pageTag);
    }
}
