/*
 * Stands in for the platform's set of data entities that a conversion produced; entities are
 * found by the name of their entity type.
 */
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class ExtendedDataEntitySet {
    private final List<ExtendedDataEntity> entities = new ArrayList<>();

    /**
     * Host side: adds a converted data entity.
     */
    public void add(DynamicObject dataEntity) {
        entities.add(new ExtendedDataEntity(dataEntity));
    }

    public ExtendedDataEntity[] FindByEntityKey(String entityKey) {
        return entities.stream()
                .filter(entity -> entityKey.equals(entity.getDataEntity().getDataEntityType().getName()))
                .toArray(ExtendedDataEntity[]::new);
    }
}
