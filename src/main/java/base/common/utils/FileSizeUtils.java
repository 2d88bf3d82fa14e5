/*
 * Sums the on-disk byte size of a list of paths and returns it as a megabyte or gigabyte string.
 * getTotalSize passes each path in turn to computeFileSize. That method runs a FileSizeFinder on
 * the shared static ForkJoinPool and blocks until the whole tree is summed. The finder adds plain
 * files directly and forks one subtask per subdirectory, and formatSize turns the byte total into
 * text. Failures are logged and count as zero instead of being thrown.
 */
package base.common.utils;

import core.common.log.Logger;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;

/**
 * Feature:
 * <pre>计算文件夹大小
 * </pre>
 */
public class FileSizeUtils {

    /**
     * Every call uses this one pool; each invoke blocks the calling thread until its whole tree is
     * done.
     */
    private static final ForkJoinPool forkJoinPool = new ForkJoinPool();

    private static class FileSizeFinder extends RecursiveTask<Long> {
        final String filePath;

        public FileSizeFinder(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public Long compute() {
            long size = 0;
            try {
                File file = new File(filePath);
                // A path that is neither a file nor a listable directory (for example a missing
                // one) gets a null listFiles result and adds 0.
                if (file.isFile()) {
                    size = file.length(); // base case
                } else {
                    final File[] children = file.listFiles();
                    if (children != null) {
                        List<ForkJoinTask<Long>> tasks = new ArrayList<>();
                        for (final File child : children) {
                            if (child.isFile()) {
                                size += child.length();
                            } else {
                                tasks.add(new FileSizeFinder(child.getAbsolutePath()));
                            }
                        }
                        // invokeAll forks all subdirectory tasks together and waits for them, so
                        // join only reads results that are already finished.
                        for (final ForkJoinTask<Long> task : invokeAll(tasks)) {
                            size += task.join();
                        }
                    }
                }
            } catch (Throwable e) {
                // On any failure the size gathered so far is returned, so a partial total can come
                // back instead of an error.
                Logger.error(e);
            }
            return size;
        }

    }

    private static String formatSize(long bytes) {
        double size = bytes;
        double MB = size / 1024 / 1024;
        double GB = MB / 1024;
        if (GB < 1) {
            // GB is exactly zero only when the byte count is zero.
            if (GB == 0) {
                return "0MB";
            }
            // setScale(2, 4) rounds half-up to two decimals: 1,572,864 bytes is 1.5 MB and shows
            // as "1.50MB", while 2,147,483,648 bytes reaches 2 GB and shows as "2.00GB".
            return (new BigDecimal(Double.toString(MB)).setScale(2, 4).toPlainString() + "MB");
        }
        return new BigDecimal(Double.toString(GB)).setScale(2, 4).toPlainString() + "GB";
    }

    private static long computeFileSize(String filePath) {
        long mTotal = 0;
        try {
            long start = System.nanoTime();
            mTotal = forkJoinPool.invoke(new FileSizeFinder(filePath));
            long end = System.nanoTime();
            //end-start得出来的是纳秒(1秒=1000000000纳秒)
            Logger.debug("sizeofFile:" + filePath + ",total:" + mTotal + ",Time taken: "
                    + (end - start) / 1.0e9);
        } catch (Throwable e) {
            Logger.error(e);
        }
        return mTotal;
    }

    public static String getTotalSize(List<String> fileList) {
        long mTotal = 0;
        // Paths are summed one after another without de-duplication, so a path nested inside
        // another listed path is counted twice; an empty list gives "0MB".
        for (String path : fileList) {
            mTotal += computeFileSize(path);
        }
        Logger.debug("sizeofFile:" + mTotal);
        return formatSize(mTotal);
    }
}
