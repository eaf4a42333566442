/*
 * After conversion into collection records (dcm_collrecord), each record's srcentry rows are
 * summarized into header fields. The overdue amount adds e_srcoveramount over rows that are not
 * closed, while the earliest and latest due dates come from every row that has a due date. Overdue
 * days are measured from the earliest due date to now.
 */
package kd.fi.dcm.common.convert;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.ExtendedDataEntitySet;
import kd.bos.entity.botp.plugin.AbstractConvertPlugIn;
import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;
import kd.fi.dcm.common.util.DateUtils;

/**
 * 应收单转录入催收记录
 */
public class FinArToDcmRecordPlugin extends AbstractConvertPlugIn {

    @Override
    public void afterConvert(AfterConvertEventArgs e) {
        ExtendedDataEntitySet entitySet = e.getTargetExtDataEntitySet();
        ExtendedDataEntity[] entities = entitySet.FindByEntityKey("dcm_collrecord");
        for (ExtendedDataEntity entity : entities) {
            DynamicObject collRecord = entity.getDataEntity();
            entrySummary(collRecord);
        }
    }

    /**
     * 汇总
     */
    private void entrySummary(DynamicObject record) {
        DynamicObjectCollection srcEntry = record.getDynamicObjectCollection("srcentry");
        // With no source rows the method returns early, and none of the four summary fields is
        // set.
        if (srcEntry == null || srcEntry.size() == 0) {
            return;
        }
        Date earliestDate = null, latestDate = null;
        int overDueDay = 0;
        BigDecimal overDueAmt = BigDecimal.ZERO;
        for (DynamicObject row : srcEntry) {
            boolean isClose = row.getBoolean("e_isclose");
            BigDecimal eSrcOverAmount = row.getBigDecimal("e_srcoveramount");
            // Closed rows add nothing to the amount but still count for the dates. For example,
            // open rows of 100 and 50 and a closed row of 30 give 150.
            if (!isClose) {
                overDueAmt = overDueAmt.add(eSrcOverAmount);
            }
            Date eSrcDuedate = row.getDate("e_srcduedate");
            // A row without a due date still adds to the amount but plays no part in the dates.
            if (eSrcDuedate == null) {
                continue;
            }
            if (earliestDate == null) {
                earliestDate = eSrcDuedate;
            } else if (eSrcDuedate.before(earliestDate)) {
                earliestDate = eSrcDuedate;
            }
            if (latestDate == null) {
                latestDate = eSrcDuedate;
            } else if (eSrcDuedate.after(latestDate)) {
                latestDate = eSrcDuedate;
            }
        }
        // When no row has a due date, overdueday stays 0 and both date fields are set to null.
        if (earliestDate != null) {
            overDueDay = DateUtils.getDiffDays(earliestDate, new Date());
        }
        record.set("earlistdate", earliestDate);
        record.set("lastestdate", latestDate);
        record.set("overdueday", overDueDay);
        record.set("overdueamt", overDueAmt);
    }

}
