/*
 * The loaders, save, dispatch and logs of the task base, through a small concrete
 * task as the library's callers would write one.
 */
package kd.fi.dcm.common.task;

import static kd.fi.dcm.common.TestRows.daysAgo;
import static kd.fi.dcm.common.TestRows.entryRow;
import static kd.fi.dcm.common.TestRows.row;
import static kd.fi.dcm.common.TestRows.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.ORM;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.executor.JobClient;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Drives the base class through a subclass with empty hooks, so only inherited behaviour runs.
 */
public class AbstractTaskServiceTest {
    /**
     * Context and result are shared with the task by reference; assertions read them after each
     * call.
     */
    private final TaskContext context = new TaskContext();
    private final TaskResult result = new TaskResult();
    private final TestTask task = new TestTask(context, result);

    static class TestTask extends AbstractTaskService {
        TestTask(TaskContext taskContext, TaskResult taskResult) {
            super(taskContext, taskResult);
        }

        @Override
        public void initializeTaskArgs() {
        }

        @Override
        public void execute() {
        }
    }

    @Before
    public void setUp() {
        ORM.clear();
        // T1 is expected both in the log prefix and as the dispatched job's id.
        context.setTaskId("T1");
    }

    private static List<Object> ids(DynamicObject[] objs) {
        return Arrays.stream(objs).map(DynamicObject::getPkValue).collect(Collectors.toList());
    }

    @Test
    public void collRecordRowsByCloseFlagAuditAndStartDateOldestFirst() {
        DynamicObjectType srcRow = new DynamicObjectType("srcentry");
        DynamicObject strategy = row("dcm_recordstrategy", 9L);
        // Each row gives the record id, days since creation, billstatus, then pairs of entry id
        // and close flag. Record 3 has status A, and record 4 is older than the start date.
        Object[][] records = {{1L, 2, "C", 11L, true, 12L, false}, {2L, 4, "C", 21L, false, 22L, false},
                {3L, 3, "A", 31L, false, 32L, false}, {4L, 20, "C", 41L, false, 42L, false}};
        for (Object[] r : records) {
            DynamicObject record = row("dcm_collrecord", r[0], "createtime", daysAgo((Integer) r[1]), "billstatus", r[2]);
            for (int i = 3; i < r.length; i += 2) {
                // Every source row points at bill 700 and strategy 9, so the query can return both
                // ids.
                record.getDynamicObjectCollection("srcentry").add(entryRow(srcRow, "id", r[i], "e_isclose", r[i + 1],
                        "e_srcbillid", 700L, "e_recordstrategy", strategy));
            }
            SaveServiceHelper.update(new DynamicObject[] {record});
        }
        // A start date ten days back excludes record 4, which was created 20 days ago.
        context.setStartDate(daysAgo(10));

        // With 1 and true, only the closed row 11 of an audited record comes back.
        assertEquals(Collections.singletonList(11L), task.getCollRecordBills(1, true).stream()
                .map(bill -> bill.get("entryId")).collect(Collectors.toList()));
        // Open rows of audited records, oldest record first: 21 and 22 from record 2, which is
        // four days old, then 12 from record 1, which is two days old.
        DynamicObjectCollection open = task.getCollRecordBills(2, true);
        DynamicObject first = open.get(0);
        // Each result row carries the header id, the entry fields under their aliases, and
        // srcentry.id equal to entryId.
        assertEquals(Arrays.asList(2L, 21L, false, 700L, 9L, 21L), Arrays.asList(first.get("id"), first.get("entryId"),
                first.get("isClose"), first.get("srcBillId"), first.get("recordStrategyId"), first.get("srcentry.id")));
        assertEquals(Arrays.asList(21L, 22L, 12L), open.stream().map(bill -> bill.get("entryId")).collect(Collectors.toList()));
        // With 0 and false, record 3 joins and close flags no longer matter. Oldest first gives
        // 21, 22, 31, 32, and the limit of four leaves out record 1's rows.
        context.setSelectNum(4);
        assertEquals(Arrays.asList(21L, 22L, 31L, 32L), task.getCollRecordBills(0, false).stream()
                .map(bill -> bill.get("entryId")).collect(Collectors.toList()));
    }

    @Test
    public void recordStrategysThenSrcBillEntity() {
        save("dcm_recordstrategy", 1L, "status", "C", "enable", true, "createtime", daysAgo(1),
                "billentity", row("bos_entityobject", "ar_finarbill"));
        save("dcm_recordstrategy", 2L, "status", "C", "enable", true, "createtime", daysAgo(2),
                "billentity", row("bos_entityobject", "ap_finapbill"));
        save("dcm_recordstrategy", 3L, "status", "C", "enable", false, "createtime", daysAgo(3));

        // Only enabled strategies, oldest createtime first: 2 (two days old) before 1.
        task.getRecordStrategys(true);
        assertEquals(Arrays.asList(2L, 1L), ids(context.getRecordStrategys()));
        // The bill entity is taken from the first loaded strategy, 2.
        task.getSrcBillEntity();
        assertEquals("ap_finapbill", context.getSrcBillEntity());
        // Without the enabled filter the disabled strategy 3 joins, and it is the oldest.
        task.getRecordStrategys(false);
        assertEquals(Arrays.asList(3L, 2L, 1L), ids(context.getRecordStrategys()));

        // none loaded: any strategy row gives the entity, a blank one an error message
        context.setRecordStrategys(null);
        ORM.clear();
        // An empty store leaves the field null, not an empty array.
        task.getRecordStrategys(true);
        assertNull(context.getRecordStrategys());
        // With none loaded, the bill entity is read from a stored strategy row.
        save("dcm_recordstrategy", 2L, "billentity", row("bos_entityobject", "ar_finarbill"));
        task.getSrcBillEntity();
        assertEquals("ar_finarbill", context.getSrcBillEntity());
        ORM.clear();
        // A stored strategy without a bill entity adds a message and keeps the earlier value.
        save("dcm_recordstrategy", 3L);
        task.getSrcBillEntity();
        assertEquals("ar_finarbill", context.getSrcBillEntity());
        // no strategy row, or a loaded strategy without bill entity: an error message too
        ORM.clear();
        // No strategy row at all adds a second message.
        task.getSrcBillEntity();
        // A loaded strategy without a bill entity adds a third message, which names its billno.
        context.setRecordStrategys(new DynamicObject[] {row("dcm_recordstrategy", 4L, "billno", "RS-4")});
        task.getSrcBillEntity();
        assertEquals("ar_finarbill", context.getSrcBillEntity());
        assertEquals(3, result.getMsgs().size());
        assertTrue(result.getMsgs().stream().allMatch(msg -> msg.contains("未配置[单据类型]")));
        assertTrue(result.getMsgs().get(2).contains("[RS-4]"));
    }

    @Test
    public void actionStrategysDueByCycleAreStampedAndSaved() {
        DynamicObject org = row("bos_org", 1L);
        // Last run three days ago on a three-day cycle, so it is due. Strategy 2 has a five-day
        // cycle and is not.
        save("dcm_actionstrategy", 1L, "status", "C", "enable", true, "org", org, "lastexetime", daysAgo(3), "executecycle", 3);
        save("dcm_actionstrategy", 2L, "status", "C", "enable", true, "org", org, "lastexetime", daysAgo(3), "executecycle", 5);
        // Never run, so it is due whatever its cycle.
        save("dcm_actionstrategy", 3L, "status", "C", "enable", true, "org", org, "executecycle", 30);
        // Another org, outside the org ids set below. Strategy 5 is left out by its status A.
        save("dcm_actionstrategy", 4L, "status", "C", "enable", true, "org", row("bos_org", 2L));
        save("dcm_actionstrategy", 5L, "status", "A", "enable", true, "org", org);
        context.setOrgIds(new HashSet<>(Collections.singletonList(1L)));
        // Strategies found due are expected to get a lastexetime at or after this moment. The
        // others keep their old value or none.
        Date before = new Date();

        task.getActionStrategys(true);

        assertEquals(Arrays.asList(1L, 3L), ids(context.getActionStrategys()));
        for (DynamicObject saved : BusinessDataServiceHelper.load("dcm_actionstrategy", "id", null)) {
            Date last = saved.getDate("lastexetime");
            boolean due = Arrays.asList(1L, 3L).contains(saved.getPkValue());
            assertEquals(due, last != null && !last.before(before));
        }
        // A second call finds strategies already loaded and keeps the same array.
        DynamicObject[] earlier = context.getActionStrategys();
        task.getActionStrategys(true);
        assertSame(earlier, context.getActionStrategys());
    }

    @Test
    public void recordSaveLogsSuccessAndReportsMissingRecords() {
        save("dcm_collrecord", 1L);
        save("dcm_collrecord", 2L);
        // Both records exist, so no message is added.
        task.invokeRecordSave(new HashSet<>(Arrays.asList(1L, 2L)));
        assertTrue(result.getMsgs().isEmpty());

        // Record 999 is missing, which adds one prefixed message naming it.
        task.invokeRecordSave(new HashSet<>(Arrays.asList(1L, 999L)));
        assertEquals(1, result.getMsgs().size());
        assertTrue(result.getMsgs().get(0).startsWith("催收管理：调度任务ID[T1],"));
        assertTrue(result.getMsgs().get(0).contains("表头字段处理失败") && result.getMsgs().get(0).contains("999"));
    }

    @Test
    public void newTaskCarriesThisTasksContextAndResult() {
        // The class name is passed through as the job's task class and is not loaded here.
        task.createNewTask("kd.fi.dcm.business.task.NextTask");

        List<JobInfo> jobs = JobClient.getDispatchedJobs();
        JobInfo job = jobs.get(jobs.size() - 1);
        assertEquals("dcm", job.getAppId());
        assertEquals(JobType.REALTIME, job.getJobType());
        assertEquals("T1", job.getId());
        assertEquals("kd.fi.dcm.business.task.NextTask", job.getTaskClassname());
        // The job's params hold the very same context and result objects.
        assertSame(context, job.getParams().get("taskContext"));
        assertSame(result, job.getParams().get("taskResult"));
    }

    @Test
    public void errorLogGoesToResultAndLogInfoOnlyToLog() {
        List<LogRecord> records = new ArrayList<>();
        Logger logger = Logger.getLogger(AbstractTaskService.class.getName());
        // Captures the java.util.logging records of AbstractTaskService's logger.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            task.printErrorLog("出错了");
            task.printInfoLog("完成");
        } finally {
            // Removed in finally so the handler does not outlive this test.
            logger.removeHandler(handler);
        }

        // printErrorLog adds the task-prefixed text to the result and logs it as SEVERE.
        // printInfoLog only logs at INFO, with a prefix that has no task id.
        assertEquals(Collections.singletonList("催收管理：调度任务ID[T1],出错了"), result.getMsgs());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertEquals("催收管理：调度任务ID[T1],出错了", records.get(0).getMessage());
        assertEquals(Level.INFO, records.get(1).getLevel());
        assertEquals("催收管理：完成", records.get(1).getMessage());
    }
}
