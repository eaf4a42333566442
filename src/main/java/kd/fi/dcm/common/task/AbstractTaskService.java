/*
 * Base for scheduled collection-management tasks that share one TaskContext and one TaskResult.
 * Subclasses call the loaders, which fill the context with record strategies, the source bill
 * entity and due action strategies, and read collection records through getCollRecordBills.
 * createNewTask sends the same context and result on to another job class. getSrcBillEntity reads
 * the record strategies already in the context, so getRecordStrategys is meant to run first when a
 * specific strategy should drive it. Error logs are both written to the log and added to the
 * result's messages, while info logs are only written.
 */
package kd.fi.dcm.common.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.executor.JobClient;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.dcm.common.util.CollectionUtils;
import kd.fi.dcm.common.util.ConfigConsts;
import kd.fi.dcm.common.util.DateUtils;
import kd.fi.dcm.common.util.EmptyUtils;
import kd.fi.dcm.common.util.StringUtils;

/**
 * Declared abstract without implementing initializeTaskArgs or execute, so each concrete task
 * supplies both.
 */
public abstract class AbstractTaskService implements TaskService{
    public static final Log log = LogFactory.getLog(AbstractTaskService.class);
    /**
     * 调度任务参数
     */
    protected TaskContext taskContext;
    /**
     * 调度任务结果
     */
    protected TaskResult taskResult;

    /**
     * Context and result are kept by reference, so every loader below changes the same objects the
     * caller holds.
     */
    public AbstractTaskService(TaskContext taskContext, TaskResult taskResult) {
        this.taskContext = taskContext;
        this.taskResult = taskResult;
    }

    /**
     * The job reuses the context's task id and puts the context and result objects in its params,
     * so the dispatched task class receives this task's state. The job type is REALTIME and the
     * job name is fixed.
     */
    public void createNewTask(String taskClassName) {
        JobInfo jobInfo = new JobInfo();
        jobInfo.setAppId("dcm");
        jobInfo.setJobType(JobType.REALTIME);
        jobInfo.setName("test job");
        jobInfo.setId(taskContext.getTaskId());
        jobInfo.setTaskClassname(taskClassName);
        Map<String, Object> params = new HashMap<>(8);
        //任务上下文以及参数，以参数形式传递下去
        params.put("taskContext", taskContext);
        params.put("taskResult", taskResult);
        jobInfo.setParams(params);
        JobClient.dispatch(jobInfo);
    }

    /**
     * Prefixes the message with the task id and appends it to the result's message list, so
     * getMsgs must not return null.
     */
    public void printErrorLog(String msg) {
        List<String> msgs = taskResult.getMsgs();
        msg = String.format(ResManager.loadKDString("催收管理：调度任务ID[%s],","AbstractTaskService_0","fi-dcm-common",new Object[0]), taskContext.getTaskId()) + msg;
        msgs.add(msg);
        taskResult.setMsgs(msgs);
        log.error(msg);
    }

    /**
     * Unlike printErrorLog, the message is only logged and is never added to taskResult.
     */
    public void printInfoLog(String msg) {
        StringBuilder builder = new StringBuilder();
        builder.append(ResManager.loadKDString("催收管理：","AbstractTaskService_1","fi-dcm-common",new Object[0]));
        builder.append(msg);
        log.info(builder.toString());
    }

    //根据条件获取催收档案 1：关闭,2：打开
    public DynamicObjectCollection getCollRecordBills(int flag,Boolean isAudit) {
        List<QFilter> recordQFilters = new ArrayList<>(ConfigConsts.COLLONESIZES);
        //需要查询已关闭/未关闭的催收档案
        if (1 == flag) {
            //已关闭
            recordQFilters.add(new QFilter("srcentry.e_isclose", "=", true));
        } else if (2 == flag) {
            //未关闭
            recordQFilters.add(new QFilter("srcentry.e_isclose", "=", false));
        }
        if(Boolean.TRUE.equals(isAudit)){
            recordQFilters.add(new QFilter("billstatus", "=", "C"));
        }
        //生效日期查询
        if(EmptyUtils.isNotEmpty(taskContext.getStartDate())){
            recordQFilters.add(new QFilter("createtime", ">=", taskContext.getStartDate()));
        }
        DynamicObjectCollection recordBills = null;
        ORM orm = ORM.create();
        // Rows come back oldest first and are capped at the context's select number.
        // try-with-resources closes the DataSet only after it has been copied into a plain
        // collection.
        try (DataSet ds = orm.queryDataSet(this.getClass().getName(), "dcm_collrecord", StringUtils.join(getCollRecordSeleteField()), recordQFilters.toArray(new QFilter[]{}), "createtime asc",taskContext.getSelectNum())){
            recordBills = orm.toPlainDynamicObjectCollection(ds);
        }
        return recordBills;
    }

    /**
     * With no strategies in the context, the bill entity comes from any single dcm_recordstrategy
     * row, since the query has no filter. Otherwise it comes from the first loaded strategy. A
     * blank result (no strategy row, or no bill entity on it) only logs an error and leaves the
     * context's source bill entity unchanged.
     */
    protected void getSrcBillEntity(){
        DynamicObject[] recordStrategys = taskContext.getRecordStrategys();
        String billEntityNumber;
        //若档案策略为空，则默认取第一条档案策略的单据类型进行处理
        if (EmptyUtils.isEmpty(recordStrategys)) {
            DynamicObject strategy = QueryServiceHelper.queryOne("dcm_recordstrategy", "billentity", null);
            billEntityNumber = strategy == null ? "" : StringUtils.toSafeString(strategy.getString("billentity"));
        } else{
            DynamicObject strategy = recordStrategys[0];
            // The primary key of the billentity reference is used as the entity number.
            DynamicObject billEntity = strategy.getDynamicObject("billentity");
            billEntityNumber = billEntity == null ? "" : StringUtils.toSafeString(billEntity.getPkValue());
        }
        if(StringUtils.isBlank(billEntityNumber)){
            String msg = String.format(ResManager.loadKDString("档案抽取规则[%s]未配置[单据类型],请检查配置","BillToRecordServiceImpl_0","fi-dcm-business",new Object[0])
                    ,EmptyUtils.isEmpty(recordStrategys) ? "" : recordStrategys[0].get("billno"));
            printErrorLog(msg);
            return;
        }
        taskContext.setSrcBillEntity(billEntityNumber);
    }

    /**
     * isCheckFilter true limits strategies to status "C" and enabled ones. An empty result returns
     * early, so strategies already in the context are kept, not cleared.
     */
    public void getRecordStrategys(Boolean isCheckFilter) {
        List<QFilter> qFilterList = new ArrayList<>(ConfigConsts.COLLONESIZES);
        if(Boolean.TRUE.equals(isCheckFilter)){
            qFilterList.add(new QFilter("status", "=", "C"));
            qFilterList.add(new QFilter("enable", "=", true));
        }
        //档案策略按照创建时间由小到大执行
        DynamicObject[] recordStrategys = BusinessDataServiceHelper.load("dcm_recordstrategy",StringUtils.join(getRecordStgySelectField())
                , qFilterList.toArray(new QFilter[]{}), "createtime asc");
        if (CollectionUtils.isEmpty(recordStrategys)) {
            return;
        }
        taskContext.setRecordStrategys(recordStrategys);
    }

    /**
     * isCheckFilter true keeps only strategies with status "C" that are enabled; org ids in the
     * context narrow them further. Strategies are read through the cache.
     */
    public void getActionStrategys(Boolean isCheckFilter){
        List<QFilter> qFilterList = new ArrayList<>(ConfigConsts.COLLONESIZES);
        if(Boolean.TRUE.equals(isCheckFilter)){
            qFilterList.add(new QFilter("status", "=", "C"));
            qFilterList.add(new QFilter("enable", "=", true));
        }
        Set<Long> orgIds = taskContext.getOrgIds();
		if (orgIds != null) {
			qFilterList.add(new QFilter("org.id", "in", orgIds));
		}
        Map<Object, DynamicObject> strategyCollection = BusinessDataServiceHelper.loadFromCache("dcm_actionstrategy"
                , qFilterList.toArray(new QFilter[]{}));
        //根据最后执行时间筛选(根据最后执行时间和执行周期判断该策略需不需要执行)
        Date now = new Date();
        List<DynamicObject> exeStrategy = new ArrayList<>(10);
        // A strategy is due when its executecycle is at most the days since lastexetime. For
        // example, a last run 3 days ago with cycle 5 is skipped, while cycle 3 is due. A strategy
        // that never ran is always due. Each due strategy is stamped with the same "now".
        for(DynamicObject strategy : strategyCollection.values()){
            Date lastDate = strategy.getDate("lastexetime");
            if(EmptyUtils.isNotEmpty(lastDate)){
                int cycle = strategy.getInt("executecycle");
                int days = DateUtils.getDiffDays(lastDate, new Date());
                if(cycle <= days){
                    strategy.set("lastexetime",now);
                    exeStrategy.add(strategy);
                }
            }else{
                strategy.set("lastexetime",now);
                exeStrategy.add(strategy);
            }
        }
        // The new run times are saved before the context is updated, so the next run measures its
        // cycle from this run. When nothing is due, the context's earlier action strategies stay
        // as they were.
        if(CollectionUtils.isNotEmpty(exeStrategy)){
            SaveServiceHelper.update(exeStrategy.toArray(new DynamicObject[]{}));
            taskContext.setActionStrategys(exeStrategy.toArray(new DynamicObject[]{}));
        }
    }

    /**
     * Runs the platform "save" operation on the given collection records. Success logs the count
     * and ids of saved records as info; failure records the operation message through
     * printErrorLog.
     */
    protected void invokeRecordSave(Set<Long> recordIds){
        OperationResult operationResult = OperationServiceHelper.executeOperate("save","dcm_collrecord"
                ,recordIds.toArray(new Long[0]), OperateOption.create());
        if(operationResult.isSuccess()){
            String msg = String.format(ResManager.loadKDString("催收管理：催收档案.源单明细更新[表头字段处理成功],成功处理[%s]张单据,单据ID[%s]"
                    ,"RecordUpdateHelper_2","fi-dcm-common",new Object[0])
                    ,operationResult.getSuccessPkIds().size(),operationResult.getSuccessPkIds());
            printInfoLog(msg);
        }else{
            String msg = String.format(ResManager.loadKDString("催收管理：催收档案.源单明细更新[表头字段处理失败],失败原因[%s]"
                    ,"RecordUpdateHelper_3","fi-dcm-common",new Object[0]),operationResult.getMessage());
            printErrorLog(msg);
        }
    }

    /**
     * Fields loaded for each record strategy, including the amount and day limits, filter values
     * and group entry rule columns that later processing reads.
     */
    public List<String> getRecordStgySelectField(){
        List<String> selectField = new ArrayList<>(ConfigConsts.COLLONESIZES);
        selectField.add("id");
        selectField.add("name");
        selectField.add("amtdownlimit");
        selectField.add("amtuplimit");
        selectField.add("amtfield");
        selectField.add("daysdownlimit");
        selectField.add("daysuplimit");
        selectField.add("datefield");
        selectField.add("useorg");
        selectField.add("morefilerdesc");
        selectField.add("morefilerval");
        selectField.add("ruleid");
        selectField.add("morefilerval_tag");
        selectField.add("closerecordfilterval_tag");
        selectField.add("billentity.number");
        selectField.add("writebackfield");//关闭后写回字段
        //值型简单规则
        selectField.add("groupentry.e_rulename");
        selectField.add("groupentry.e_policy");
        selectField.add("groupentry.e_fieldname");
        selectField.add("groupentry.e_fieldvalue");
        selectField.add("groupentry.e_targerfield");
        selectField.add("groupentry.e_ruleid");
        selectField.add("ctrlstrategy");
        return selectField;
    }

    /**
     * Aliases such as entryId, isClose and srcBillId become the column names in the plain rows
     * from getCollRecordBills. "srcentry.id" is selected both as entryId and unaliased.
     */
    public List<String> getCollRecordSeleteField() {
        List<String> selectField = new ArrayList<>(ConfigConsts.COLLONESIZES);
        selectField.add("id");
        selectField.add("createtime");
        selectField.add("srcentry.id entryId");
        selectField.add("srcentry.e_isclose isClose");
        selectField.add("srcentry.e_billentity billEntity");
        selectField.add("srcentry.e_srcbillid srcBillId");
        selectField.add("srcentry.e_srcentryid srcEntryId");
        selectField.add("srcentry.e_srcentryentity srcEntryEntity");
        selectField.add("srcentry.e_recordstrategy.id recordStrategyId");
        selectField.add("srcentry.e_botpruleid botpRuleId");
        selectField.add("srcentry.e_srcamount srcAmount");
        selectField.add("srcentry.e_srcoveramount srcOverAmount");
        selectField.add("srcentry.id");
        return selectField;
    }
}
