package base.sys.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's timers, on the main thread: a task runs once after a delay, or first after a delay
 * and then at each period, until it is cancelled ({@link BaseTimerTask#cancel}).
 */
public final class AppTimerService {

    public static final AppTimerService INSTANCE = new AppTimerService();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseTimerTask> tasks = new ArrayList<>();

    private AppTimerService() {
    }

    public void addDelayTimerTask(BaseTimerTask task, long delayMs) {
        schedule(task, delayMs, 0L);
    }

    public void addRepeatTimerTask(BaseTimerTask task, long delayMs, long periodMs) {
        schedule(task, delayMs, periodMs);
    }

    private void schedule(BaseTimerTask task, long delayMs, long periodMs) {
        task.period = periodMs;
        tasks.add(task);
        handler.postDelayed(task, delayMs);
    }

    /** A repeating task is scheduled again before it runs, so that it may cancel itself. */
    void fire(BaseTimerTask task) {
        if (!tasks.contains(task)) {
            return;
        }
        if (task.period > 0) {
            handler.postDelayed(task, task.period);
        } else {
            tasks.remove(task);
        }
        task.runTask();
    }

    void cancel(Class<? extends BaseTimerTask> taskClass) {
        Iterator<BaseTimerTask> it = tasks.iterator();
        while (it.hasNext()) {
            BaseTimerTask task = it.next();
            if (task.getClass() == taskClass) {
                handler.removeCallbacks(task);
                it.remove();
            }
        }
    }
}
