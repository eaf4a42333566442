/*
 * Stands in for the platform's scheduler client: keeps every job dispatched, in order, for a
 * caller to read; no job is run here.
 */
package kd.bos.schedule.executor;

import java.util.ArrayList;
import java.util.List;

import kd.bos.schedule.api.JobInfo;

public class JobClient {
    private static final List<JobInfo> DISPATCHED = new ArrayList<>();

    public static void dispatch(JobInfo jobInfo) {
        DISPATCHED.add(jobInfo);
    }

    /**
     * Host side: the jobs dispatched so far.
     */
    public static List<JobInfo> getDispatchedJobs() {
        return DISPATCHED;
    }
}
