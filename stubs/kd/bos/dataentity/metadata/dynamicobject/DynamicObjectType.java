/*
 * Stands in for the platform's entity type: a name and the properties declared on it, in order.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObjectType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Map<String, DynamicProperty> properties = new LinkedHashMap<>();

    public DynamicObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The table alias is the entity's name here.
     */
    public String getAlias() {
        return name;
    }

    /**
     * No entity carries a database route of its own here, so callers take their default route.
     */
    public String getDBRouteKey() {
        return null;
    }

    public DynamicProperty getProperty(String propertyName) {
        return properties.get(propertyName);
    }

    public Collection<DynamicProperty> getProperties() {
        return properties.values();
    }

    /**
     * Host side: declares a field or an entry on the type.
     */
    public void addProperty(DynamicProperty property) {
        properties.put(property.getName(), property);
    }
}
