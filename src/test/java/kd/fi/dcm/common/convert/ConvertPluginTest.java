/*
 * The two conversion plug-ins, run on converted entities as the platform runs them.
 */
package kd.fi.dcm.common.convert;

import static kd.fi.dcm.common.TestRows.daysAgo;
import static kd.fi.dcm.common.TestRows.entryRow;
import static kd.fi.dcm.common.TestRows.row;
import static kd.fi.dcm.common.TestRows.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.ExtendedDataEntitySet;
import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Entities are built the way a conversion would leave them and passed to afterConvert directly.
 */
public class ConvertPluginTest {
    private static final DynamicObjectType SRC_ROW = new DynamicObjectType("srcentry");
    /**
     * The same instance is registered on the action entity in setUp, so the assertSame check
     * proves the plug-in builds its innerentry rows from the registered type.
     */
    private static final DynamicObjectType ENTRY_ROW = new DynamicObjectType("innerentry");

    @Before
    public void setUp() {
        // Empties the store so rows saved by one test do not show up in another.
        ORM.clear();
        // Registers the innerentry collection on the action entity so that action rows expose it.
        EntityMetadataCache.getDataEntityType("dcm_collaction").addProperty(new EntryProp("innerentry", ENTRY_ROW));
    }

    /**
     * Wraps the entities in an entity set, as the plug-ins receive them after a conversion.
     */
    private static AfterConvertEventArgs converted(DynamicObject... entities) {
        ExtendedDataEntitySet entitySet = new ExtendedDataEntitySet();
        for (DynamicObject entity : entities) {
            entitySet.add(entity);
        }
        return new AfterConvertEventArgs(entitySet);
    }

    @Test
    public void recordSumsOpenRowsAndDatesOfAllRows() {
        Date earliest = daysAgo(40);
        Date latest = daysAgo(5);
        DynamicObject record = row("dcm_collrecord", 1L);
        DynamicObjectCollection srcEntry = record.getDynamicObjectCollection("srcentry");
        srcEntry.add(entryRow(SRC_ROW, "e_srcoveramount", new BigDecimal("100"), "e_srcduedate", daysAgo(20)));
        // Has no due date and no close flag. It still counts in the sum, so a missing e_isclose is
        // treated as open, and a missing date does not stop the dates from being picked.
        srcEntry.add(entryRow(SRC_ROW, "e_srcoveramount", new BigDecimal("50")));
        // Closed, so its 30 stays out of the sum, yet its date is the expected earliest one.
        srcEntry.add(entryRow(SRC_ROW, "e_srcoveramount", new BigDecimal("30"), "e_srcduedate", earliest, "e_isclose", true));
        srcEntry.add(entryRow(SRC_ROW, "e_srcoveramount", new BigDecimal("20"), "e_srcduedate", latest, "e_isclose", false));
        // A record with no source rows: overdueamt stays null rather than zero.
        DynamicObject empty = row("dcm_collrecord", 2L);
        // An entity of another type carrying srcentry rows, expected to be left alone.
        DynamicObject other = row("dcm_collaction", 3L);
        other.getDynamicObjectCollection("srcentry").add(entryRow(SRC_ROW, "e_srcoveramount", BigDecimal.TEN));

        new FinArToDcmRecordPlugin().afterConvert(converted(record, empty, other));

        // compareTo ignores scale. 100 + 50 + 20 = 170, with the closed 30 left out.
        assertEquals(0, new BigDecimal("170").compareTo(record.getBigDecimal("overdueamt")));
        assertEquals(earliest, record.getDate("earlistdate"));
        assertEquals(latest, record.getDate("lastestdate"));
        // The earliest due date lies 40 days back, which gives 40.
        assertEquals(40, record.getInt("overdueday"));
        assertNull(empty.get("overdueamt"));
        assertNull(other.get("overdueamt"));
    }

    @Test
    public void actionIsFilledFromItsStrategyRowPositionsAndContacts() {
        DynamicObject org = row("bos_org", 1L);
        DynamicObject otherOrg = row("bos_org", 2L);
        DynamicObject outer = save("dcm_collposition", 11L, "enable", true);
        DynamicObject inner = save("dcm_collposition", 21L, "enable", true);
        // Joined but with a user that has no specperson, so its entry row has no user, phone or
        // email.
        DynamicObject cc = save("dcm_collposition", 22L, "enable", true);
        DynamicObject notJoined = save("dcm_collposition", 23L, "enable", true);
        // Position 24 is in the join list but disabled, so no row is expected for it.
        save("dcm_collposition", 24L, "enable", false);
        DynamicObject person = row("bos_user", 51L, "phone", "138", "email", "p@x.cn");
        save("dcm_colluser", 41L, "position", inner, "createorg", org, "specperson", person);
        save("dcm_colluser", 42L, "position", cc, "createorg", org);
        // Same position and person as user 41 but a different org; only otherOrgAction may use it.
        save("dcm_colluser", 43L, "position", inner, "createorg", otherOrg, "specperson", person);
        // A user of a position that is not in the join list.
        save("dcm_colluser", 44L, "position", notJoined, "createorg", org, "specperson", person);
        save("dcm_outercontact", 61L, "position", outer, "createorg", org, "mobilephone", "139", "email", "g@x.cn");
        // The guest contact of the other org, expected on otherOrgAction only.
        save("dcm_outercontact", 62L, "position", outer, "createorg", otherOrg, "mobilephone", "137");
        DynamicObject method = row("dcm_collmethod", 31L);
        DynamicObject strategy = row("dcm_actionstrategy", 100L, "status", "C", "enable", true);
        DynamicObjectType strategyRow = new DynamicObjectType("actionentry");
        // Row 1000 is not the row the actions name. Its outer position 21 must not turn up as
        // guestcharge.
        strategy.getDynamicObjectCollection("actionentry").add(entryRow(strategyRow, "id", 1000L, "ac_outerposition", inner));
        strategy.getDynamicObjectCollection("actionentry").add(entryRow(strategyRow, "id", 1001L,
                "ac_outerposition", outer, "ac_collectioinmethod", method, "ac_collpositionjoin", ",21,22,24,"));
        SaveServiceHelper.update(new DynamicObject[] {strategy});
        DynamicObject disabled = save("dcm_actionstrategy", 101L, "status", "C", "enable", false);

        DynamicObject action = row("dcm_collaction", 600L, "strategyid", strategy, "strategyentryid", 1001L,
                "org", org, "inneruser", person);
        // A pre-filled row for a position that is not joined; the plug-in is expected to replace
        // it, leaving two rows.
        action.getDynamicObjectCollection("innerentry").add(entryRow(ENTRY_ROW, "e_position", notJoined));
        // No strategy, a disabled strategy, and an entry id with no matching row: each of these
        // three is expected to stay unfilled.
        DynamicObject noStrategy = row("dcm_collaction", 601L, "org", org);
        DynamicObject inactive = row("dcm_collaction", 602L, "strategyid", disabled, "org", org);
        DynamicObject strayRow = row("dcm_collaction", 603L, "strategyid", strategy, "strategyentryid", 9999L, "org", org);
        DynamicObject otherOrgAction = row("dcm_collaction", 604L, "strategyid", strategy, "strategyentryid", 1001L,
                "org", otherOrg);

        new DcmRecordToActionPlugin().afterConvert(converted(action, noStrategy, inactive, strayRow, otherOrgAction));

        // 11 comes from the ac_outerposition of row 1001, not from row 1000.
        assertEquals(11L, action.getDynamicObject("guestcharge").getPkValue());
        assertEquals(31L, action.getDynamicObject("collectionmethod").getPkValue());
        DynamicObjectCollection innerEntry = action.getDynamicObjectCollection("innerentry");
        // The two rows are for positions 21 and 22. Disabled 24 is dropped and the pre-filled row
        // for 23 is gone.
        assertEquals(2, innerEntry.size());
        assertSame(ENTRY_ROW, innerEntry.get(0).getDataEntityType());
        assertEquals(21L, innerEntry.get(0).getDynamicObject("e_position").getPkValue());
        assertEquals(51L, innerEntry.get(0).getDynamicObject("e_user").getPkValue());
        assertEquals("138", innerEntry.get(0).getString("e_phone"));
        assertEquals("p@x.cn", innerEntry.get(0).getString("e_email"));
        // Position 22's user has no specperson, so e_user and e_phone stay null.
        assertEquals(22L, innerEntry.get(1).getDynamicObject("e_position").getPkValue());
        assertNull(innerEntry.get(1).get("e_user"));
        assertNull(innerEntry.get(1).get("e_phone"));
        assertEquals(61L, action.getDynamicObject("guestuser").getPkValue());
        assertEquals("139", action.getString("guestphone"));
        assertEquals("g@x.cn", action.getString("guestemail"));
        // The inner phone and email are taken from the person set as inneruser.
        assertEquals("138", action.getString("inneruserphone"));
        assertEquals("p@x.cn", action.getString("inneruseremail"));
        // each action gets the contact and users of its own org
        assertEquals(62L, otherOrgAction.getDynamicObject("guestuser").getPkValue());
        assertEquals("137", otherOrgAction.getString("guestphone"));
        // In the other org only position 21 has a user, and exactly one row is expected.
        assertEquals(1, otherOrgAction.getDynamicObjectCollection("innerentry").size());
        for (DynamicObject untouched : new DynamicObject[] {noStrategy, inactive, strayRow}) {
            assertNull(untouched.get("guestcharge"));
            assertNull(untouched.get("inneruserphone"));
        }
    }
}
