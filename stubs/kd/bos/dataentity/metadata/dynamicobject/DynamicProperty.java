/*
 * Stands in for the platform's property of an entity type: a field known by its name.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

public class DynamicProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;

    public DynamicProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
