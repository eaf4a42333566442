/*
 * Stands in for the platform's form view: its data model, showing another form and showing an
 * error notification.
 */
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    IDataModel getModel();

    void showForm(FormShowParameter parameter);

    void showErrorNotification(String message);
}
