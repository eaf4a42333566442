/*
 * Operator text to the platform's compare id, and a stored code to its task type.
 */
package kd.fi.dcm.common.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Checks both module enums: operator text and stored codes resolve exactly as given.
 */
public class CompareTypeEnumTest {

    @Test
    public void operatorTextAndCodesResolveExactly() {
        // The module enum returns the id of the platform's own CompareTypeEnum constant.
        assertEquals(kd.bos.entity.filter.CompareTypeEnum.GREATEROREQUAL.getId(), CompareTypeEnum.getValueByName(">="));
        assertEquals(kd.bos.entity.filter.CompareTypeEnum.NOTEQUAL.getId(), CompareTypeEnum.getValueByName("!="));
        // Both "!=" and "<>" map to the same not-equal id.
        assertEquals(kd.bos.entity.filter.CompareTypeEnum.NOTEQUAL.getId(), CompareTypeEnum.getValueByName("<>"));
        assertEquals(kd.bos.entity.filter.CompareTypeEnum.NOTLIKE.getId(), CompareTypeEnum.getValueByName("not like"));
        // The lookup is case-sensitive; upper-case text finds nothing and gives null.
        assertNull(CompareTypeEnum.getValueByName("NOT LIKE"));
        // Null gives null rather than an exception.
        assertNull(CompareTypeEnum.getValueByName(null));

        // Codes are looked up as strings; an unknown code or null gives null.
        assertEquals(TaskTypeEnum.UNCLOSE, TaskTypeEnum.getByValue("4"));
        assertEquals(TaskTypeEnum.PUSHRECORD, TaskTypeEnum.getByValue("0"));
        assertNull(TaskTypeEnum.getByValue("9"));
        assertNull(TaskTypeEnum.getByValue(null));
    }
}
