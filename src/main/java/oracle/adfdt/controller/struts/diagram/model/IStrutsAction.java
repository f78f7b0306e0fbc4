package oracle.adfdt.controller.struts.diagram.model;

import java.util.List;

/**
 * The properties of a Struts action mapping, as the action component and its impl both give
 * them.
 */
public interface IStrutsAction
  extends PathHolder
{
  String getType();

  void setType(String type);

  String getForward();

  void setForward(String forward);

  String getInclude();

  void setInclude(String include);

  String getParameter();

  void setParameter(String parameter);

  String getClassName();

  void setClassName(String className);

  /**
   * @return the form bean, kept as the action's name attribute
   */
  String getFormBean();

  void setFormBean(String formBean);

  /**
   * @return the forwards going out of the action
   */
  List getForwards();
}
