/*
 * Stands in for the platform's save service: saves the objects into the in-memory store of ORM,
 * each replacing the stored row with its primary key.
 */
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class SaveServiceHelper {

    public static void update(DynamicObject[] dataEntities) {
        for (DynamicObject dataEntity : dataEntities) {
            ORM.save(dataEntity);
        }
    }
}
