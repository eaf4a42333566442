/*
 * Stands in for the platform's form metadata: every form here edits the entity of its own id.
 */
package kd.bos.form;

public class FormMetadataCache {

    public static FormConfig getFormConfig(String formId) {
        return new FormConfig(formId);
    }
}
