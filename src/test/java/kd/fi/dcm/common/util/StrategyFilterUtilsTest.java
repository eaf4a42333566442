/*
 * The filters of a strategy on its source bill: amount range, overdue-day date range, saved
 * condition and the org filter of each control mode.
 */
package kd.fi.dcm.common.util;

import static kd.fi.dcm.common.TestRows.row;
import static kd.fi.dcm.common.TestRows.save;
import static kd.fi.dcm.common.TestRows.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.fi.dcm.common.consts.StrategyLimitValue;

/**
 * Builds dcm_actionstrategy rows in memory and checks the list of QFilters that
 * buildStrategyFilters returns for each amount limit, day limit, saved condition and control mode.
 */
public class StrategyFilterUtilsTest {
    /**
     * Sentinel limits: a bound equal to one of these is expected to add no filter on that side.
     */
    private static final BigDecimal MIN = StrategyLimitValue.MinAmtValue;
    private static final BigDecimal MAX = StrategyLimitValue.MaxAmtValue;
    /**
     * Use org with id 1, shared by the default strategy built below.
     */
    private final DynamicObject org = row("bos_org", 1L);

    @Before
    public void setUp() {
        // Resets the ORM store before each test, since the org-filter test saves structure and
        // view rows into it.
        ORM.clear();
    }

    /**
     * Base strategy with bill entity ar_finarbill, use org 1 and control mode "5", which the final
     * check expects to add no org filter. The key/value pairs given are applied on top by set.
     */
    private DynamicObject strategy(Object... keysAndValues) {
        return set(row("dcm_actionstrategy", 100L, "billentity", row("bos_entityobject", "ar_finarbill", "number",
                "ar_finarbill"), "useorg", org, "ctrlstrategy", "5"), keysAndValues);
    }

    /**
     * Date of the given time of day, daysAgo days before today in the system zone, used to build
     * the expected boundaries.
     */
    private static Date dayOf(int daysAgo, LocalTime time) {
        return Date.from(LocalDate.now().minusDays(daysAgo).atTime(time).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void noStrategyOrBillEntityGivesNull() {
        assertNull(StrategyFilterUtils.buildStrategyFilters(null));
        // A strategy without a bill entity is treated like no strategy: null, not an empty list.
        assertNull(StrategyFilterUtils.buildStrategyFilters(strategy("billentity", null)));
    }

    @Test
    public void amountLimitsGiveRangeOrOneSide() {
        // Two different bounds give >= and <=. Equal bounds collapse to one =. A sentinel on one
        // side drops that side, and both sentinels give an empty list.
        Object[][] cases = {{"100", "500", "[amt >= 100, amt <= 500]"}, {"100", "100", "[amt = 100]"},
                {MIN, "500", "[amt <= 500]"}, {"100", MAX, "[amt >= 100]"}, {MIN, MAX, "[]"}};
        for (Object[] c : cases) {
            // String cells are parsed to BigDecimal, while sentinel cells are passed as the
            // constants themselves.
            DynamicObject strategy = strategy("amtfield", "amt",
                    "amtdownlimit", c[0] instanceof String ? new BigDecimal((String) c[0]) : c[0],
                    "amtuplimit", c[1] instanceof String ? new BigDecimal((String) c[1]) : c[1]);
            assertEquals(c[2], StrategyFilterUtils.buildStrategyFilters(strategy).toString());
        }
    }

    @Test
    public void dayLimitsGiveDatesCountedBackFromToday() {
        // The lower day limit 30 becomes the upper date bound: the last millisecond of the day 30
        // days ago. The upper limit 60 becomes >= the start of the day 60 days ago.
        Date endOf30 = dayOf(30, LocalTime.of(23, 59, 59, 999_000_000));
        Date startOf60 = dayOf(60, LocalTime.MIN);
        Object[][] cases = {{30, 60, Arrays.asList("<=", endOf30, ">=", startOf60)},
                {StrategyLimitValue.MinDayValue, 60, Arrays.asList(">=", startOf60)},
                {30, StrategyLimitValue.MaxDayValue, Arrays.asList("<=", endOf30)}};
        for (Object[] c : cases) {
            List<QFilter> filters = StrategyFilterUtils.buildStrategyFilters(strategy("datefield", "duedate",
                    "daysdownlimit", c[0], "daysuplimit", c[1]));
            List<?> expected = (List<?>) c[2];
            // The expected list holds operator and value pairs, so half its size is the filter
            // count.
            assertEquals(expected.size() / 2, filters.size());
            for (int i = 0; i < filters.size(); i++) {
                assertEquals("duedate", filters.get(i).getProperty());
                assertEquals(expected.get(2 * i), filters.get(i).getCP());
                assertEquals(expected.get(2 * i + 1), filters.get(i).getValue());
            }
        }
    }

    @Test
    public void savedConditionAndOrgFilterOfEachControlMode() {
        String json = "{\"filterCondition\":{\"filterRows\":[{\"fieldName\":\"billtype\",\"compareType\":\"1\",\"value\":\"X\"}]}}";
        assertEquals("[billtype = 'X']", StrategyFilterUtils.buildStrategyFilters(
                strategy("morefilerval_tag", json)).toString());
        // Mode "7" filters on the use org alone.
        assertEquals("[org = 1]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "7")).toString());

        // 6: the use org and its descendants in the control view, from the default strategy
        DynamicObject view = row("bos_orgview", 8L);
        // Default control strategy for the entity, pointing at control view 8.
        save("bd_bddefctrlstrtgy", 1L, "basedataid", "dcm_actionstrategy", "ctrlview", view);
        // Rows are id, long number and frozen flag. Only 2 and 3 lie under 01!. Id 4's 012 merely
        // starts with 01, and 5 is frozen, so the expected list [2, 3, 1] is the descendants
        // followed by the use org.
        Object[][] structure = {{1L, "01", false}, {2L, "01!02", false}, {3L, "01!02!03", false},
                {4L, "012", false}, {5L, "01!05", true}};
        for (Object[] node : structure) {
            save("bos_org_structure", node[0], "org", row("bos_org", node[0], "enable", true), "view", view,
                    "longnumber", node[1], "isfreeze", node[2]);
        }
        assertEquals("[org in [2, 3, 1]]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "6")).toString());
        // a use org that is not in the view allows no org
        assertEquals("[org in []]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "6",
                "useorg", row("bos_org", 99L))).toString());
        // a base data view of the entity comes first
        save("bos_org_structure", 6L, "org", row("bos_org", 6L, "enable", true), "view", row("bos_orgview", 9L),
                "longnumber", "01!06", "isfreeze", false);
        // Use org 1 is also placed in view 9, so it is found there and heads that tree.
        save("bos_org_structure", 7L, "org", row("bos_org", 1L, "enable", true), "view", row("bos_orgview", 9L), "longnumber", "01", "isfreeze", false);
        // A base-data view for the entity is expected to win over the default strategy's view 8,
        // leaving only org 6 and use org 1.
        save("bd_basedataview", 1L, "basedata", "dcm_actionstrategy", "ctrlview", row("bos_orgview", 9L));
        assertEquals("[org in [6, 1]]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "6")).toString());

        // 1 and 2: the orgs registered as users of the strategy
        DBRoute route = DBRoute.of("ar");
        // The registration table lives in the H2 database of route "ar". It is created if absent
        // and emptied, since that database outlives each test.
        DB.execute(route, "create table if not exists dcm_actionstrategyUseReg (fdataid bigint, fuseorgid bigint)");
        DB.execute(route, "delete from dcm_actionstrategyUseReg");
        // Strategy 100 has orgs 3 and 4, and the row for strategy 101 must not leak into its
        // filter.
        DB.execute(route, "insert into dcm_actionstrategyUseReg values (100, 3), (100, 4), (101, 5)");
        assertEquals("[org in [3, 4]]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "1")).toString());
        assertEquals("[org in [3, 4]]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "2")).toString());
        // Mode "5" with no amount, date or condition fields set yields an empty list rather than
        // null.
        assertEquals("[]", StrategyFilterUtils.buildStrategyFilters(strategy("ctrlstrategy", "5")).toString());
    }
}
