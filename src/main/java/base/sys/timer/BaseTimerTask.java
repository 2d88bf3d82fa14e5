package base.sys.timer;

/** A task that {@link AppTimerService} runs after its delay. */
public abstract class BaseTimerTask implements Runnable {

    /** 0 for a task that runs once. */
    long period;

    protected abstract void runTask();

    @Override
    public final void run() {
        AppTimerService.INSTANCE.fire(this);
    }

    /** Stops every scheduled task of this class. */
    public static void cancel(Class<? extends BaseTimerTask> taskClass) {
        AppTimerService.INSTANCE.cancel(taskClass);
    }
}
