package oracle.adfdt.controller.struts.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Runs the class wizard for a new ActionForm class. The action and form bean it works for are set
 * first through setAction and setFormBean. Besides the class, the wizard asks for the form bean
 * name: ActionFormBuilderModel then adds or updates that form bean and names it in the action, or
 * without an action gives the form bean the new type.
 */
public class ActionFormBuilder extends ClassBuilder
{
  /**
   * Sets the action whose form bean is built; null for none.
   */
  public static void setAction(Action action)
  {
    sAction = action;
  }

  /**
   * Sets the form bean whose class is built; null for none.
   */
  public static void setFormBean(FormBean formBean)
  {
    sFormBean = formBean;
  }

  /**
   * Offers the form beans of the context's Struts configuration and selects the action's form
   * bean name, the form bean's name, or one made from the action path ("/login" gives
   * "loginForm").
   */
  protected AbstractBuilderModel _buildModel(Context context)
  {
    Project project = context.getProject();
    Node node = context.getNode();
    StrutsConfigNode configNode = (node instanceof StrutsConfigNode) ? (StrutsConfigNode)node : null;
    String module = null;
    if ((configNode != null) && (project != null))
    {
      module = Utils.getModuleName(project, Utils.getWebApp(project), configNode.getURL());
    }
    ActionFormBuilderModel.initialize(project, sAction, sFormBean, module);

    _nameCombo = new JComboBox();
    _nameCombo.setEditable(true);
    if ((configNode != null) && (project != null))
    {
      StrutsConfig config = configNode.getStrutsConfig(project);
      FormBeans formBeans = (config != null) ? config.findFormBeans() : null;
      List beans = (formBeans != null) ? formBeans.findFormBeans() : null;
      if (beans != null)
      {
        for (Iterator it = beans.iterator(); it.hasNext(); )
        {
          _nameCombo.addItem(((FormBean)it.next()).getName());
        }
      }
    }
    _nameCombo.setSelectedItem(getDefaultBeanName());
    return new ActionFormBuilderModel(context, _nameCombo);
  }

  /**
   * The class wizard's page with the form bean name below it.
   */
  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    final BaliWizardPanel classPanel = super.buildPanel(context, state);
    return new FormBeanPanel(classPanel);
  }

  protected String _getTitleString()
  {
    return DialogArb.getString(DialogArb.ACTION_FORM_DIALOG_TITLE);
  }

  protected String getHeaderDescription()
  {
    return DialogArb.getString(DialogArb.ACTION_FORM_DIALOG_TOP);
  }

  private static String getDefaultBeanName()
  {
    if ((sAction != null) && Utils.isDefined(sAction.getName()))
    {
      return sAction.getName();
    }
    if ((sFormBean != null) && Utils.isDefined(sFormBean.getName()))
    {
      return sFormBean.getName();
    }
    if ((sAction != null) && Utils.isDefined(sAction.getPath()))
    {
      return Utils.toJavaClassName(sAction.getPath().replaceAll("/", "")) + "Form";
    }
    return "";
  }

  /**
   * Page holding the class wizard's panel and the form bean name field.
   */
  private class FormBeanPanel extends JPanel implements BaliWizardPanel
  {
    FormBeanPanel(BaliWizardPanel classPanel)
    {
      super(new BorderLayout(0, 10));
      _classPanel = classPanel;
      JLabel label = new JLabel();
      ResourceUtils.resLabel(label, _nameCombo, DialogArb.getString(DialogArb.ACTION_FORM_NAME));
      JPanel namePanel = new JPanel(new BorderLayout(5, 0));
      namePanel.add(label, BorderLayout.WEST);
      namePanel.add(_nameCombo, BorderLayout.CENTER);
      add((Component)classPanel, BorderLayout.CENTER);
      add(namePanel, BorderLayout.SOUTH);
    }

    public void initializeFromState(BaliWizardState state)
    {
      _classPanel.initializeFromState(state);
    }

    public boolean validateAndWriteToState(BaliWizardState state)
    {
      return _classPanel.validateAndWriteToState(state);
    }

    private final BaliWizardPanel _classPanel;
  }

  private JComboBox _nameCombo;

  private static Action sAction;
  private static FormBean sFormBean;
}
