/*
 * Test fixtures: rows of an entity built from key/value pairs, saved to the stand-in's store.
 */
package kd.fi.dcm.common;

import java.time.ZonedDateTime;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class TestRows {

    /**
     * A row of the entity with the given id and key/value pairs.
     */
    public static DynamicObject row(String entityName, Object id, Object... keysAndValues) {
        // The id is set after the pairs, so the id argument wins over any "id" pair.
        DynamicObject row = entryRow(EntityMetadataCache.getDataEntityType(entityName), keysAndValues);
        row.set("id", id);
        return row;
    }

    /**
     * A row without an id, as used for entry rows of a collection.
     */
    public static DynamicObject entryRow(DynamicObjectType type, Object... keysAndValues) {
        return set(new DynamicObject(type), keysAndValues);
    }

    /**
     * Pairs alternate key and value. An odd count throws ArrayIndexOutOfBoundsException.
     */
    public static DynamicObject set(DynamicObject row, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.set((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /**
     * Saves the single row and returns that same object, so the caller can link it into other
     * rows.
     */
    public static DynamicObject save(String entityName, Object id, Object... keysAndValues) {
        DynamicObject row = row(entityName, id, keysAndValues);
        SaveServiceHelper.update(new DynamicObject[] {row});
        return row;
    }

    /**
     * The same time of day, the given number of days back, in the system zone. Each call reads the
     * clock, so two calls with the same argument differ by a few milliseconds.
     */
    public static Date daysAgo(int days) {
        return Date.from(ZonedDateTime.now().minusDays(days).toInstant());
    }
}
