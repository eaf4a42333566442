/*
 * Does the host's part on the platform stand-in in stubs/: saves strategies, positions, users and
 * contacts, builds the collection record and the collection action a conversion would build, runs
 * the two conversion plug-ins on them and builds the filters of a saved strategy, printing what
 * came back.
 */
package kd.fi.dcm.example;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.ExtendedDataEntitySet;
import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.dcm.common.consts.StrategyLimitValue;
import kd.fi.dcm.common.convert.DcmRecordToActionPlugin;
import kd.fi.dcm.common.convert.FinArToDcmRecordPlugin;
import kd.fi.dcm.common.util.StrategyFilterUtils;

/**
 * A runnable walk-through that saves sample positions, users, contacts and an action strategy,
 * runs both conversion plug-ins on one record and one action, and prints the fields read back from
 * them along with the filters built from the stored strategy.
 */
public class DcmExample {

    /**
     * Declared to throw Exception because SimpleDateFormat.parse, used on the source rows, throws
     * the checked ParseException.
     */
    public static void main(String[] args) throws Exception {
        // One formatter does two jobs: it parses the due-date text of the source rows and formats
        // the dates printed at the end. Both use the default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        DynamicObject org = row("bos_org", 1L, "name", "华东公司");
        // Two enabled positions. The strategy row uses outer as its ac_outerposition, and inner's
        // id 21 is the one id in the row's ac_collpositionjoin list.
        DynamicObject outer = row("dcm_collposition", 11L, "enable", true);
        DynamicObject inner = row("dcm_collposition", 21L, "enable", true);
        DynamicObject person = row("bos_user", 51L, "phone", "13800000001", "email", "li@example.com");
        // One update saves the positions, a collection user on the inner position, and a guest
        // contact on the outer position. Both the user and the contact have the same createorg as
        // the action below; the plug-in test shows that contacts and users of another org are not
        // picked.
        SaveServiceHelper.update(new DynamicObject[] {outer, inner,
                row("dcm_colluser", 41L, "position", inner, "createorg", org, "specperson", person),
                row("dcm_outercontact", 61L, "position", outer, "createorg", org,
                        "mobilephone", "13900000002", "email", "buyer@example.com")});
        // Entry rows get their own type, named after the collection that holds them.
        DynamicObjectType actionRowType = new DynamicObjectType("actionentry");
        // The amount range runs from 100 up to StrategyLimitValue.MaxAmtValue, and the day range
        // from 30 up to MaxDayValue. The bill entity is a bos_entityobject row whose id is the
        // entity number string itself.
        DynamicObject strategy = row("dcm_actionstrategy", 100L, "status", "C", "enable", true,
                "billentity", row("bos_entityobject", "ar_finarbill", "number", "ar_finarbill"),
                "amtfield", "unverifyamount", "amtdownlimit", new BigDecimal("100"), "amtuplimit", StrategyLimitValue.MaxAmtValue,
                "datefield", "duedate", "daysdownlimit", 30, "daysuplimit", StrategyLimitValue.MaxDayValue,
                "ctrlstrategy", "7", "useorg", org);
        // The row id 1001 is the strategyentryid the action refers to. The plug-in test shows that
        // only the row with that id is used, and that its ac_outerposition becomes the action's
        // guestcharge.
        strategy.getDynamicObjectCollection("actionentry").add(set(new DynamicObject(actionRowType), "id", 1001L,
                "ac_outerposition", outer, "ac_collectioinmethod", row("dcm_collmethod", 31L, "name", "电话"),
                "ac_collpositionjoin", ",21,"));
        // Saved only after its action row is added; the final load reads this strategy back from
        // the store.
        SaveServiceHelper.update(new DynamicObject[] {strategy});

        // The collection record a conversion built from three receivable rows
        DynamicObject record = row("dcm_collrecord", 500L);
        // Source entry rows of the record get a type of their own.
        DynamicObjectType srcRowType = new DynamicObjectType("srcentry");
        // Each triple is overdue amount text, due date text and closed flag. Going by the plug-in
        // test, the closed third row is left out of the sum, so overdueamt should come to 100 + 50
        // = 150. Its due date still counts when the earliest and latest dates are picked.
        Object[][] srcRows = {{"100", "2026-11-01", false}, {"50", "2026-12-01", false}, {"30", "2026-10-15", true}};
        // Amounts are built from their text, so BigDecimal keeps them exact. src[2] is already a
        // Boolean and is stored as it is.
        for (Object[] src : srcRows) {
            record.getDynamicObjectCollection("srcentry").add(set(new DynamicObject(srcRowType),
                    "e_srcoveramount", new BigDecimal((String) src[0]), "e_srcduedate", day.parse((String) src[1]),
                    "e_isclose", src[2]));
        }
        // The collection action a conversion split from the record
        EntityMetadataCache.getDataEntityType("dcm_collaction")
                .addProperty(new EntryProp("innerentry", new DynamicObjectType("innerentry")));
        // Only the strategy, the entry id, the org and the inner user are set. Everything printed
        // below is left for the action plug-in to fill.
        DynamicObject action = row("dcm_collaction", 600L, "strategyid", strategy, "strategyentryid", 1001L,
                "org", org, "inneruser", person);
        // Both converted entities go into one set. The plug-in test shows that the record plug-in
        // leaves entities of other types untouched.
        ExtendedDataEntitySet entitySet = new ExtendedDataEntitySet();
        entitySet.add(record);
        entitySet.add(action);
        AfterConvertEventArgs event = new AfterConvertEventArgs(entitySet);
        // Fills the record's totals from its srcentry rows. In the test, an earliest due date 40
        // days back gives an overdueday of 40.
        new FinArToDcmRecordPlugin().afterConvert(event);
        // Fills the action from its strategy row, the joined positions and the contacts of the
        // action's org.
        new DcmRecordToActionPlugin().afterConvert(event);

        // These format calls need both dates to be set; a null date would make
        // SimpleDateFormat.format throw a NullPointerException.
        System.out.println("record overdueamt=" + record.getBigDecimal("overdueamt")
                + " earlistdate=" + day.format(record.getDate("earlistdate"))
                + " lastestdate=" + day.format(record.getDate("lastestdate"))
                + " overdueday=" + record.getInt("overdueday"));
        // The name of the collection method is read through a dotted path on the referenced method
        // row. getPkValue throws if guestcharge or guestuser was left null.
        System.out.println("action guestcharge=" + action.getDynamicObject("guestcharge").getPkValue()
                + " collectionmethod=" + action.getString("collectionmethod.name")
                + " guestuser=" + action.getDynamicObject("guestuser").getPkValue()
                + " guestphone=" + action.getString("guestphone") + " guestemail=" + action.getString("guestemail")
                + " inneruserphone=" + action.getString("inneruserphone")
                + " inneruseremail=" + action.getString("inneruseremail"));
        // Going by the plug-in test, there is one row for each joined, enabled position that has a
        // user of the action's org. Here that is position 21 with the user's person.
        for (DynamicObject innerRow : action.getDynamicObjectCollection("innerentry")) {
            System.out.println("action innerentry e_position=" + innerRow.getDynamicObject("e_position").getPkValue()
                    + " e_user=" + innerRow.getDynamicObject("e_user").getPkValue()
                    + " e_phone=" + innerRow.getString("e_phone") + " e_email=" + innerRow.getString("e_email"));
        }
        // The only action strategy saved in this run is 100, so this load is expected to return it
        // together with its action row.
        DynamicObject saved = BusinessDataServiceHelper.loadSingleFromCache("dcm_actionstrategy", "id", null);
        System.out.println("strategy filters=" + StrategyFilterUtils.buildStrategyFilters(saved));
    }

    /**
     * Sets the id before the pairs, so a pair with the key "id" would replace it.
     */
    private static DynamicObject row(String entityName, Object id, Object... values) {
        DynamicObject obj = new DynamicObject(EntityMetadataCache.getDataEntityType(entityName));
        obj.set("id", id);
        return set(obj, values);
    }

    /**
     * Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the last
     * key, and a key that is not a String throws ClassCastException.
     */
    private static DynamicObject set(DynamicObject obj, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            obj.set((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return obj;
    }
}
