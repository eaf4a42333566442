/*
 * The condition dialog opened from a form and its result written back, and a saved
 * condition turned into a filter.
 */
package kd.fi.dcm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * Drives ConditionUtils against the stubbed form view and metadata cache: the first test covers
 * the dialog round trip from opening to write-back, the second the filter built from a saved
 * condition's JSON.
 */
public class ConditionUtilsTest {
    /**
     * Two filter rows: a head field with compare type "4" and an entry field with compare type
     * "1". The second test expects them rendered as amount >= 100 and entry.type = 'A', joined
     * with AND in the same order.
     */
    private static final String ROWS = "{\"filterRows\":[{\"fieldName\":\"amount\",\"compareType\":\"4\",\"value\":100},"
            + "{\"fieldName\":\"entry.type\",\"compareType\":\"1\",\"value\":\"A\"}]}";

    @Test
    public void dialogOpensWithSavedConditionAndWritesBackOnClose() {
        // The metadata cache hands back the same type object for a name every time, so fields
        // added here are the ones ConditionUtils sees when it builds its field tree.
        MainEntityType bill = EntityMetadataCache.getDataEntityType("ar_finarbill");
        bill.addProperty(new DynamicProperty("amount"));
        DynamicObjectType entryRow = new DynamicObjectType("entry");
        entryRow.addProperty(new DynamicProperty("type"));
        bill.addProperty(new EntryProp("entry", entryRow));
        FormView view = new FormView();
        // A saved condition in the tag field, which the dialog is expected to receive as its
        // formula.
        view.getModel().setValue("cond_tag", "{\"exprDesc\":\"old\"}");
        AbstractFormPlugin plugin = new AbstractFormPlugin() { };
        ConditionUtils utils = new ConditionUtils(view, plugin);

        // With both string arguments "cond", the test expects cond_tag to be read as the formula
        // and the close callback to carry action id "cond".
        utils.showConditionForm("ar_finarbill", true, "cond", "cond");

        FormShowParameter shown = view.getShownForm();
        Map<String, Object> params = shown.getCustomParams();
        assertEquals("botp_condition", shown.getFormId());
        assertEquals(ShowType.Modal, shown.getOpenStyle().getShowType());
        assertEquals("{\"exprDesc\":\"old\"}", params.get("formula"));
        assertEquals("ar_finarbill", params.get("entitynumber"));
        // The boolean flag reaches the dialog as the string "true", not as a Boolean.
        assertEquals("true", params.get("onlyheadfield"));
        String tree = (String) params.get("treenodes");
        // The tree is expected to list the head field by its name and the entry field by its path,
        // entry.type. The tree text doubles as the failure message.
        assertTrue(tree, tree.contains("\"id\":\"amount\"") && tree.contains("\"id\":\"entry.type\""));
        // The callback must point back to the very plugin passed to the constructor, hence
        // assertSame.
        assertSame(plugin, shown.getCloseCallBack().getPlugin());
        assertEquals("cond", shown.getCloseCallBack().getActionId());

        // A description of 300 characters, longer than the 255 the plain field is expected to
        // keep.
        String longDesc = String.join("", Collections.nCopies(300, "金"));
        String returned = "{\"exprDesc\":\"" + longDesc + "\",\"filterCondition\":" + ROWS + "}";
        // A close event with a different action id must be ignored, even though it carries a full
        // result.
        utils.closeCallBackHandle(new ClosedCallBackEvent("other", returned), "cond", "ar_finarbill", "cond");
        // A matching action id with a null result must also leave both fields untouched, as the
        // next two checks show.
        utils.closeCallBackHandle(new ClosedCallBackEvent("cond", null), "cond", "ar_finarbill", "cond");
        assertEquals("{\"exprDesc\":\"old\"}", view.getModel().getValue("cond_tag"));
        assertNull(view.getModel().getValue("cond"));

        // On a matching close, the tag field gets the whole returned JSON and the plain field gets
        // the description cut to its first 255 characters, with no error shown.
        utils.closeCallBackHandle(new ClosedCallBackEvent("cond", returned), "cond", "ar_finarbill", "cond");
        assertEquals(returned, view.getModel().getValue("cond_tag"));
        assertEquals(longDesc.substring(0, 255), view.getModel().getValue("cond"));
        assertNull(view.getErrorNotification());
    }

    @Test
    public void savedConditionGivesRowFiltersAndExpressionAnded() {
        // The no-argument constructor is enough here, because building a filter needs no view or
        // plugin.
        ConditionUtils utils = new ConditionUtils();
        assertEquals("amount >= 100 AND entry.type = 'A'",
                utils.buildQFilter("{\"filterCondition\":" + ROWS + "}", "ar_finarbill").toString());
        assertEquals("billstatus = 'C'", utils.buildQFilter("{\"expression\":\"billstatus = 'C'\"}", "ar_finarbill").toString());
        // When both parts are present, the row filters come first and the expression is appended
        // with AND.
        assertEquals("amount >= 100 AND entry.type = 'A' AND billstatus = 'C'", utils.buildQFilter(
                "{\"filterCondition\":" + ROWS + ",\"expression\":\"billstatus = 'C'\"}", "ar_finarbill").toString());
        // An empty JSON object is expected to give null rather than an empty filter.
        assertNull(utils.buildQFilter("{}", "ar_finarbill"));
    }
}
