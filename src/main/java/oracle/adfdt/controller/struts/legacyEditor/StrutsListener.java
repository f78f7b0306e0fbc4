package oracle.adfdt.controller.struts.legacyEditor;

import java.util.Iterator;
import java.util.Map;

/**
 * Supplies extra choices to the configuration dialog: known set-property values, form bean
 * classes and action classes. Listeners are registered with StrutsManager.
 */
public interface StrutsListener
{
  /**
   * Maps a property name to the value proposed when that name is picked in a property table; may
   * be null.
   */
  Map getProperties();

  /**
   * Iterates over form bean class names (Strings); may be null.
   */
  Iterator getFormBeanList();

  /**
   * Iterates over action class names (Strings); may be null.
   */
  Iterator getActionMappingList();
}
