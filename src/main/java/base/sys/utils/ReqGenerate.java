package base.sys.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes the sender tags that requests carry, so that each page picks out its own results.
 */
public class ReqGenerate {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    /** A tag unique in this process: the owner's name and a sequence number. */
    public static String genPageTag(String owner) {
        return owner + "_" + SEQUENCE.incrementAndGet();
    }
}
