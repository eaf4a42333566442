/*
 * Stands in for a form view the platform would hand to a plug-in: a model of field values, and
 * what was last shown, kept for the host's side to read.
 */
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;

public class FormView implements IFormView {
    private final Map<String, Object> values = new HashMap<>();
    private final IDataModel model = new IDataModel() {
        @Override
        public Object getValue(String key) {
            return values.get(key);
        }

        @Override
        public void setValue(String key, Object value) {
            values.put(key, value);
        }
    };
    private FormShowParameter shownForm;
    private String errorNotification;

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForm = parameter;
    }

    @Override
    public void showErrorNotification(String message) {
        errorNotification = message;
    }

    public FormShowParameter getShownForm() {
        return shownForm;
    }

    public String getErrorNotification() {
        return errorNotification;
    }
}
