/*
 * Hands out job-scheduler ids from a counter stored in the work database. It reads the stored
 * value (0 when none is stored) and writes back the next value, wrapping from Integer.MAX_VALUE to
 * 0. It returns the value it read unless that value lies outside 0..maxId. In that case it returns
 * 0 and stores 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final SchedulerHolder owner;

    public final int maxId;

    public NextJobIdCallable(SchedulerHolder systemIdInfoDao, int maxId) {
        this.owner = systemIdInfoDao;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        SchedulerHolder holder;
        holder = this.owner;
        Intrinsics.f(holder, "this$0");
        WorkDatabase workDatabase = (WorkDatabase) holder.database;

        Long value = workDatabase.p().a("next_job_scheduler_id");
        int currentId;
        if (value != null) {
            currentId = (int) value.longValue();
        } else currentId = 0;

        int nextId = currentId;
        if (nextId == Integer.MAX_VALUE) {
            nextId = 0;
        } else {
            ++nextId;
        }

        workDatabase.p().b(new Preference("next_job_scheduler_id", (long) nextId));

        int result = currentId;
        // Example: a stored 5 with maxId 4 first stores 6, then falls in this branch, returns 0
        // and overwrites the counter with 1, so the next call returns 1.
        if (currentId < 0 || currentId > maxId) {
            result = 0;

            workDatabase.p().b(new Preference("next_job_scheduler_id", 1L));
        }

        return result;
    }
}
