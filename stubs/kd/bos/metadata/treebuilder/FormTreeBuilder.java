/*
 * Stands in for the platform's builder of field trees: the entity's declared properties under a
 * node of the entity, an entry's fields under the entry as "entry.field".
 */
package kd.bos.metadata.treebuilder;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.tree.TreeNode;

public class FormTreeBuilder {

    /**
     * The option is not read here.
     */
    public static TreeNode buildDynamicPropertyTree(MainEntityType entityType, Object option) {
        return build(entityType, entityType.getName(), "");
    }

    private static TreeNode build(DynamicObjectType type, String id, String prefix) {
        TreeNode node = new TreeNode(id, type.getName());
        for (DynamicProperty property : type.getProperties()) {
            String key = prefix + property.getName();
            node.getChildren().add(property instanceof EntryProp
                    ? build(((EntryProp) property).getDynamicCollectionItemPropertyType(), key, key + ".")
                    : new TreeNode(key, property.getName()));
        }
        return node;
    }
}
