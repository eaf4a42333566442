/*
 * Turns a strategy record into a list of query filters on its source bill. The list can hold an
 * amount range, a day-offset date range, a saved custom condition and an organization restriction
 * chosen by the strategy's control mode. buildStrategyFilters adds each part only when the
 * strategy configures it. It hands the custom condition to ConditionUtils.buildQFilter and the
 * organization part to getBaseDataFilter. That method may call getSubordinateOrgList to expand the
 * use organization into itself plus every descendant in a control view.
 */
package kd.fi.dcm.common.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.dcm.common.consts.StrategyLimitValue;

public class StrategyFilterUtils {

    /**
     * Returns null, not an empty list, when the strategy or its source bill entity is missing.
     */
    public static List<QFilter> buildStrategyFilters(DynamicObject strategy) {
        // 策略为空或者源头单据为空，不创建过滤条件
        if (EmptyUtils.isEmpty(strategy) || strategy.getDynamicObject("billentity") == null
                || StringUtils.isBlank(StringUtils.toSafeString(strategy.getDynamicObject("billentity").getPkValue()))) {
            return null;
        }
        List<QFilter> filters = new ArrayList<>(ConfigConsts.COLLONESIZES);

        String amtField = strategy.getString("amtfield");
        String dateField = strategy.getString("datefield");
        // 构建金额策略的过滤条件
        if (EmptyUtils.isNotEmpty(amtField)) {
            // MinAmtValue and MaxAmtValue act as no-bound markers: a limit equal to its marker is
            // ignored, and when both limits are markers no amount filter is added.
            BigDecimal amtDownLimit = strategy.getBigDecimal("amtdownlimit");
            BigDecimal amtUpLimit = strategy.getBigDecimal("amtuplimit");

            //小于最大值大于最小值
            if (!(StrategyLimitValue.MinAmtValue.compareTo(amtDownLimit) == 0
                    || StrategyLimitValue.MaxAmtValue.compareTo(amtUpLimit) == 0) ) {
                // With neither limit a marker, the bounds are inclusive: 100 and 500 give amt >=
                // 100 and amt <= 500, while 100 and 100 give amt = 100.
                if (amtDownLimit.compareTo(amtUpLimit) == 0 ){
                    filters.add(new QFilter (amtField, "=", amtDownLimit));
                } else {
                    filters.add(new QFilter (amtField, ">=", amtDownLimit));
                    filters.add(new QFilter (amtField, "<=",amtUpLimit));
                }
            }

            //小于最大值
            if (StrategyLimitValue.MinAmtValue.compareTo(amtDownLimit) == 0
                    && StrategyLimitValue.MaxAmtValue.compareTo(amtUpLimit) != 0) {
                // When only the upper limit is set, the bound is inclusive as well, so an upper
                // limit of 500 gives amt <= 500.
                filters.add(new QFilter(amtField, "<=", amtUpLimit));
            }

            //大于最小值
            if (StrategyLimitValue.MinAmtValue.compareTo(amtDownLimit) != 0
                    && StrategyLimitValue.MaxAmtValue.compareTo(amtUpLimit) == 0) {
                filters.add(new QFilter(amtField, ">=", amtDownLimit));
            }
        }



        // 构建时间策略的过滤条件
        if (EmptyUtils.isNotEmpty(dateField)) {
            // Day limits follow the same marker rule with MinDayValue and MaxDayValue, and each
            // limit is turned into a date relative to the current date as formatted by DateUtils.
            int daysDownLimit = strategy.getInt("daysdownlimit");
            int daysUpLimit = strategy.getInt("daysuplimit");
            Date date = DateUtils.getDataFormat(new Date(), true);
            //上下限都已设置
            if (!(StrategyLimitValue.MinDayValue.intValue() == daysDownLimit
                    || StrategyLimitValue.MaxDayValue.intValue() == daysUpLimit)) {
                // The limits map crosswise: the date from daysUpLimit becomes the >= bound and the
                // date from daysDownLimit the <= bound, and only the latter goes through
                // getDataFormat with false. Unlike amounts, equal day limits get no equality case.
                Date uplimit = DateUtils.getLastDay(date, daysUpLimit);
                Date downlimit = DateUtils.getLastDay(date, daysDownLimit);
                downlimit = DateUtils.getDataFormat(downlimit, false);
                filters.add(new QFilter(dateField, "<=", downlimit));
                filters.add(new QFilter(dateField, ">=", uplimit));
            }
            //小于上限
            if ( StrategyLimitValue.MinDayValue.intValue() == daysDownLimit
                    && StrategyLimitValue.MaxDayValue.intValue() != daysUpLimit) {
                Date uplimit = DateUtils.getLastDay(date, daysUpLimit);
                filters.add(new QFilter(dateField, ">=", uplimit));
            }
            //大于下限
            if ( StrategyLimitValue.MinDayValue.intValue() != daysDownLimit
                    && StrategyLimitValue.MaxDayValue.intValue() == daysUpLimit) {
                Date downlimit = DateUtils.getLastDay(date, daysDownLimit);
                downlimit = DateUtils.getDataFormat(downlimit, false);
                filters.add(new QFilter(dateField, "<=", downlimit));
            }
        }

        ConditionUtils conditionUtils = new ConditionUtils();
        // 单据类型
        String srcBillName = strategy.getString("billentity.number");
        String filterJson = strategy.getString("morefilerval_tag");
        // 构建复杂条件的过滤条件
        if (EmptyUtils.isNotEmpty(filterJson)) {
            // The saved condition JSON is interpreted against the source bill's entity number, so
            // its field names refer to that bill.
            QFilter qFilter = conditionUtils.buildQFilter(filterJson, srcBillName);
            if (EmptyUtils.isNotEmpty(qFilter)) {
                filters.add(qFilter);
            }
        }

        // 基础信息过滤条件
        QFilter baseDataFilter = getBaseDataFilter(strategy);
        if (EmptyUtils.isNotEmpty(baseDataFilter)) {
            filters.add(baseDataFilter);
        }

        return filters;
    }

    private static QFilter getBaseDataFilter(DynamicObject strategy) {
        QFilter filter = null;
        if (EmptyUtils.isEmpty(strategy)) {
            return filter;
        }
        // 基础信息ID & 控制策略获取
        String entityId = FormMetadataCache.getFormConfig(strategy.getDataEntityType().getName()).getEntityTypeId();
        // 基础资料类型
        DynamicObjectType entityType = EntityMetadataCache.getDataEntityType(entityId);
        // The table alias and database route come from the metadata of the strategy form's entity
        // type; an empty route key falls back to "ar".
        String baseDataTableName = entityType.getAlias();
        String dbRouteKey = kd.bos.util.StringUtils.isNotEmpty(entityType.getDBRouteKey()) ? entityType.getDBRouteKey() : "ar";
        // 获取使用组织下的控制策略
        Long useOrgId = (Long) strategy.getDynamicObject("useorg").getPkValue();
        String ctrlStrategy = strategy.getString("ctrlstrategy");
        // The control mode decides the org filter. Modes 5 and unknown values add none. Mode 6
        // allows the use organization and its descendants in a control view, mode 7 only the use
        // organization, and modes 1 and 2 the organizations registered as users of this record.
        switch (ctrlStrategy) {
            case "5":
                break;
            case "6":
                DynamicObject ctrlView = null;
                DynamicObject[] baseDataView = BusinessDataServiceHelper.load("bd_basedataview", "ctrlview.treetype", new QFilter[]{new QFilter("basedata", "=", entityId)});
                // The control view comes from the entity's base data view and falls back to its
                // default control strategy; if neither has a row, the filter stays null and no org
                // restriction is added.
                if (null != baseDataView && baseDataView.length != 0) {
                    ctrlView = baseDataView[0].getDynamicObject("ctrlview");
                } else {
                    DynamicObject[] defaultCtrlStrategy = BusinessDataServiceHelper.load("bd_bddefctrlstrtgy", "ctrlview.treetype", new QFilter[]{new QFilter("basedataid", "=", entityId)});
                    if (null != defaultCtrlStrategy && defaultCtrlStrategy.length > 0) {
                        ctrlView = defaultCtrlStrategy[0].getDynamicObject("ctrlview");
                    }
                }
                if (ctrlView != null) {
                    List<Long> allOrgList = getSubordinateOrgList((Long) ctrlView.getPkValue(), useOrgId);
                    filter = new QFilter("org", "in", allOrgList);
                }
                break;
            case "7":
                filter = new QFilter("org", "=", useOrgId);
                break;
            case "1":
            case "2":
                // Use registrations live in a table named after the entity alias plus "UseReg",
                // queried by this strategy's primary key.
                String dataBaseUsingTableName = baseDataTableName + "UseReg";
                Set<Long> useOrgIds = DB.query(DBRoute.of(dbRouteKey),
                                "select fuseorgid from " + dataBaseUsingTableName + " where fdataid = ?", new Object[]{strategy.getPkValue()},
                                rs -> {
                                    Set<Long> idSet = new HashSet<>(ConfigConsts.COLLSIZES);
                                    while (rs.next()) {
                                        idSet.add(rs.getLong("fuseorgid"));
                                    }
                                    return idSet;
                                });
                filter = new QFilter("org", "in", useOrgIds);
                break;
            default:
                break;
        }

        return filter;
    }

    private static List<Long> getSubordinateOrgList(Long orgViewId, Long parentOrgId) {
        List<Long> subOrgIds = new ArrayList<>(ConfigConsts.COLLONESIZES);
        QFilter viewFilter = new QFilter("view.id", "=", orgViewId);
        QFilter enableFilter = new QFilter("org.enable", "=", true);
        QFilter unfrozenFilter = new QFilter("isfreeze", "=", false);

        // The parent row must be in the view, enabled and not frozen; no such row or an empty long
        // number returns an empty list, without even the parent itself.
        DynamicObject parentOrgView = QueryServiceHelper.queryOne("bos_org_structure", "id,longnumber,org", new QFilter[]{new QFilter("org", "=", parentOrgId), viewFilter, enableFilter, unfrozenFilter});
        if (parentOrgView == null || EmptyUtils.isEmpty(parentOrgView.getString("longnumber"))) {
            return subOrgIds;
        }

        // Descendants share the parent's long number followed by "!", so parent 01 matches 01!02
        // and 01!02!03 but not 012.
        QFilter descendantFilter = new QFilter("longnumber", "like", parentOrgView.getString("longnumber") + "!%");
        DynamicObjectCollection orgs = QueryServiceHelper.query("bos_org_structure", "id,org.id", new QFilter[]{viewFilter, enableFilter, unfrozenFilter, descendantFilter});
        for (DynamicObject org : orgs) {
            subOrgIds.add(org.getLong("org.id"));
        }

        // The parent is added last, so a parent with no children still yields a one-element list.
        subOrgIds.add(parentOrgId);

        return subOrgIds;
    }
}
