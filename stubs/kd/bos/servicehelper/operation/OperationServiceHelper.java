/*
 * Stands in for the platform's operation service. An operation runs on the stored rows of the
 * given ids; it succeeds when every id is in the store, otherwise its message names the ids
 * that are missing.
 */
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class OperationServiceHelper {

    public static OperationResult executeOperate(String operationKey, String entityNumber, Object[] ids,
                                                 OperateOption option) {
        OperationResult result = new OperationResult();
        for (DynamicObject row : ORM.select(entityNumber, "id", new QFilter[] {new QFilter("id", "in", ids)}, null, 0)) {
            result.getSuccessPkIds().add(row.getPkValue());
        }
        List<Object> missing = new ArrayList<>(Arrays.asList(ids));
        missing.removeIf(id -> result.getSuccessPkIds().stream().anyMatch(pk -> QFilter.compare(pk, id) == 0));
        result.setSuccess(missing.isEmpty());
        if (!missing.isEmpty()) {
            result.setMessage(operationKey + ": " + entityNumber + " " + missing + " not found");
        }
        return result;
    }
}
