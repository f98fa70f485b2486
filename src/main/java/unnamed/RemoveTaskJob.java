/*
 * Job that removes one entry, keyed by taskKey, from its owner queue's active tasks while holding
 * the queue's monitor, then returns -1.
 */
package unnamed;

public final class RemoveTaskJob extends AbstractJob {
    public final TaskQueue owner;
    public final int taskKey;

    public RemoveTaskJob(String s, TaskQueue jobHolder, int n, JobMarker parentMarker) {
        super(s, true);
        this.owner = jobHolder;
        this.taskKey = n;
    }

    @Override
    public final long runOnce() {
        TaskContext taskContext = this.owner.lock;
        // null check on the lock field
        taskContext.getClass();
        // The removal happens under the owner's monitor, so it cannot interleave with other code
        // that synchronizes on the same queue.
        synchronized (this.owner) {
            this.owner.activeTasks.remove(this.taskKey);
            EmptyResult unit = EmptyResult.INSTANCE;
        }
        return -1L;
    }
}
