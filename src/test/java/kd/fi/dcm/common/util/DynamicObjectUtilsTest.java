/*
 * Data entities indexed by primary key or projected to ids, and the amount checks.
 */
package kd.fi.dcm.common.util;

import static kd.fi.dcm.common.TestRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Checks the DynamicObjectUtils projections and the BigDecimalUitls null and zero tests, using
 * rows built by TestRows.
 */
public class DynamicObjectUtilsTest {

    @Test
    public void indexByPrimaryKeyAndIdsInOrder() {
        DynamicObject a = row("bd_customer", 3L, "masterid", 30L);
        DynamicObject b = row("bd_customer", 1L, "masterid", 10L);
        // Same primary key as a but a different master id, so it shows which row the map keeps.
        DynamicObject laterA = row("bd_customer", 3L, "masterid", 31L);
        List<DynamicObject> objs = Arrays.asList(a, b, laterA);

        // The map is keyed by primary key, and the later duplicate replaces the earlier one: three
        // rows give two entries, and key 3 maps to laterA.
        Map<Object, DynamicObject> map = DynamicObjectUtils.toMap(objs);
        assertEquals(2, map.size());
        assertSame(laterA, map.get(3L));
        assertSame(b, DynamicObjectUtils.toMap(new DynamicObject[] {a, b}).get(1L));
        // The id list keeps input order and duplicates; it is not deduplicated.
        assertEquals(Arrays.asList(3L, 1L, 3L), DynamicObjectUtils.getIdList(objs));
        assertEquals(Arrays.asList(3L, 1L), DynamicObjectUtils.getIdList(new DynamicObject[] {a, b}));
        assertEquals(Arrays.asList(30L, 10L, 31L), DynamicObjectUtils.getMasterIds(objs));
        // Null input gives an empty list, not null, for both the list and master-id helpers.
        assertEquals(Collections.emptyList(), DynamicObjectUtils.getMasterIds(null));
        assertEquals(Collections.emptyList(), DynamicObjectUtils.getIdList((List<DynamicObject>) null));
    }

    @Test
    public void nullAndZeroInAnyScaleAreBlankOrZero() {
        // Zero at scales 0, 2 and -2 must all count as zero. A scale-sensitive BigDecimal.equals
        // against ZERO would fail for 0.00 and 0E+2.
        for (BigDecimal amt : new BigDecimal[] {null, BigDecimal.ZERO, new BigDecimal("0.00"), new BigDecimal("0E+2")}) {
            assertTrue(BigDecimalUitls.isBlankOrZero(amt));
            assertFalse(BigDecimalUitls.isNotBlankOrZero(amt));
        }
        assertTrue(BigDecimalUitls.isBlank(null));
        // isNotBlank checks only for null, so zero passes it.
        assertTrue(BigDecimalUitls.isNotBlank(BigDecimal.ZERO));
        assertTrue(BigDecimalUitls.isNotBlankOrZero(new BigDecimal("0.01")));
    }
}
