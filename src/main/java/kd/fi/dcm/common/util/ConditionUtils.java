/*
 * Lets a form edit a filter condition in the botp_condition modal dialog and later turns the saved
 * condition into a query filter. showConditionForm opens the dialog with the stored JSON and the
 * entity's field tree. When the dialog closes, the owning plugin calls closeCallBackHandle, which
 * writes the returned JSON to a hidden "_tag" field and a short description to a visible field.
 * buildQFilter parses that same JSON against the bill entity and needs neither the view nor the
 * plugin.
 */
package kd.fi.dcm.common.util;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.botp.CheckResult;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.metadata.treebuilder.FormTreeBuilder;
import kd.bos.orm.query.QFilter;

/**
 * @Description 条件设置工具类
 */
public class ConditionUtils {

    /**
     * The view and plugin are used only by the dialog methods; the no-argument constructor leaves
     * them null, which is enough for buildQFilter.
     */
    private IFormView view;
    private AbstractFormPlugin plugin;


    public ConditionUtils(){}


    public ConditionUtils(IFormView view, AbstractFormPlugin plugin) {
        this.view = view;
        this.plugin = plugin;
    }

    /**
     * @Description: 显示条件设置单据
     *
     * @param entityNumber：单据实体标识
     * @param onlyHeadFields：弹出框隐藏单据体字段开关
     * @param closeCallBackActionId CloseCallBack的actionId（状态值）
     * @param sourceCtrlVal 文本控件标识（用于存储json格式的条件值）
     *
     */
    public void showConditionForm(String entityNumber, boolean onlyHeadFields, String closeCallBackActionId, String sourceCtrlVal) {
        // The current condition JSON is kept in a companion field named after the control key plus
        // "_tag", so the dialog reopens with what was saved before.
        String conditionJson = (String) view.getModel().getValue(sourceCtrlVal + "_tag");
        MainEntityType mainType = EntityMetadataCache.getDataEntityType(entityNumber);

        TreeNode srcBillNode = FormTreeBuilder.buildDynamicPropertyTree(mainType, null);
        String fieldNodes = SerializationUtils.toJsonString(srcBillNode);

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("botp_condition");
        showParameter.getCustomParams().put("formula", conditionJson);
        showParameter.getCustomParams().put("entitynumber", entityNumber);
        showParameter.getCustomParams().put("onlyheadfield", String.valueOf(onlyHeadFields));
        showParameter.getCustomParams().put("treenodes",fieldNodes);
        // The callback is bound to the plugin with the given action id, which closeCallBackHandle
        // compares so that it ignores other dialogs closing.
        showParameter.setCloseCallBack(new CloseCallBack(plugin, closeCallBackActionId));
        showParameter.getOpenStyle().setShowType(ShowType.Modal); // 在弹窗显示
        view.showForm(showParameter);
    }

    /**
     * @Description: 条件编辑框关闭时的后置处理
     * @param closedCallBackEvent： 回调参数
     * @param closeCallBackActionId：回调参数值
     * @param billEntityName ： 单据标识
     * @return void
     *
     */
    public void closeCallBackHandle(ClosedCallBackEvent closedCallBackEvent, String closeCallBackActionId,
                                          String billEntityName, String conditionValEntity) {
        String actionId = closedCallBackEvent.getActionId();
        String returnData = (String) closedCallBackEvent.getReturnData();

        // Nothing is written when the dialog returned no data or the event carries a different
        // action id.
        if (ObjectUtils.isEmpty(returnData) || !actionId.equals(closeCallBackActionId)) {
            return;
        }


        CRCondition condition = SerializationUtils.fromJsonString(returnData, CRCondition.class);
        CheckResult checkResult = new CheckResult();
        if (!checkResult.isPass()) {
            view.showErrorNotification(checkResult.getMessages().get(0).getMessage());
        } else {
            view.getModel().setValue(conditionValEntity + "_tag", returnData);    //隐藏控件，保存条件的json
            // The action id doubles as the key of the description field; descriptions over 255
            // characters are cut, so a 300-character text keeps only its first 255.
            String exprDesc = condition.getExprDesc();
            //条件描述设置到条件控件中
            view.getModel().setValue(actionId, exprDesc.length() > 255 ? exprDesc.substring(0, 255) : exprDesc);
        }
    }


    /**
     * 获取QFilter
     * @param conditionVal 条件值对象
     * @param billEntityName       单据标识
     * @return 单据过滤条件
     */
    public QFilter buildQFilter(String conditionVal, String billEntityName) {
        CRCondition condition = SerializationUtils.fromJsonString(conditionVal, CRCondition.class);

        FilterCondition filterCondition = condition.getFilterCondition();

        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(billEntityName);
        // Translates the stored filter rows into a QFilter using the entity's metadata;
        // buildFilter is called first so that getQFilter reads a built result.
        FilterBuilder filterBuilder = new FilterBuilder(dataEntityType, filterCondition, true);
        filterBuilder.buildFilter(false);

        QFilter qfilter = filterBuilder.getQFilter();
        // A free-text expression, when present, is parsed and ANDed onto the row filter, or used
        // alone if the rows produced no filter.
        if (StringUtils.isNotBlank(condition.getExpression())) {
            QFilter expressionFilter = QFilter.of(condition.getExpression());
            qfilter = EmptyUtils.isEmpty(qfilter) ? expressionFilter : qfilter.and(expressionFilter);
        }

        return qfilter;
    }

}
