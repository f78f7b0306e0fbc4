/*
 * Opens a multi-panel dialog over a Struts configuration model. showDialog fills a Namespace with
 * the model and per-section copies through putData, then chooses a starting panel from the element
 * selected in the IDE's XML view. It then runs the dialog, where panels work on the Namespace
 * entries under the string keys below. On OK, getData writes those entries back onto the stored
 * model, and showDialog calls copyTo into the caller's model and marks it dirty. The panel index
 * constants must match the order in getNavigables, because choosePanel's result is used as a tree
 * row.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.util.ArrayList;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.ActionMappings;
import oracle.adfdt.controller.struts.legacyModel.Controller;
import oracle.adfdt.controller.struts.legacyModel.DataSource;
import oracle.adfdt.controller.struts.legacyModel.DataSources;
import oracle.adfdt.controller.struts.legacyModel.FormBean;
import oracle.adfdt.controller.struts.legacyModel.FormBeans;
import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.adfdt.controller.struts.legacyModel.GlobalException;
import oracle.adfdt.controller.struts.legacyModel.GlobalExceptions;
import oracle.adfdt.controller.struts.legacyModel.GlobalForwards;
import oracle.adfdt.controller.struts.legacyModel.MessageResource;
import oracle.adfdt.controller.struts.legacyModel.PlugIn;
import oracle.adfdt.controller.struts.legacyModel.StrutsConfigModel;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dialog for editing a Struts configuration model, one panel per section.
 */
public class StrutsConfigEditor implements StrutsConstants {
  /**
   * choosePanel stores the identifying attribute of the item enclosing the selection under
   * SELECTED_KEY, and the Integer index of the starting panel under SELECTED_PANEL_KEY.
   */
  final static String SELECTED_KEY = "selected";
  final static String SELECTED_PANEL_KEY = "selectedPanel";
  
  /**
   * Keys under which putData stores the model and each section, and from which getData reads them
   * back; both methods must use the same key per section.
   */
  final static String CONFIG_KEY = "struts_config";
  final static String DATASOURCE_KEY = "strutsconfig-datasource";
  final static String ACTION_MAPPINGS_KEY = "strutsconfig-actionmappings";
  final static String FORM_BEANS_KEY = "form_beans";
  final static String GLOBAL_FORWARDS_KEY = "struts_config_global_forwards";
  final static String GLOBAL_EXCEPTIONS_KEY = "global-exceptions";
  final static String CONTROLLER_KEY = "controller";
  final static String MESSAGE_RESOURCE_KEY = "message-resource";
  final static String PLUGIN_KEY = "plug-in";

  /**
   * Tree positions of the panels; getNavigables inserts at these indexes and choosePanel returns
   * them.
   */
  public static final int DATA_SOURCES_PANEL_INDEX = 0;
  public static final int ACTION_MAPPINGS_PANEL_INDEX = 1;
  public static final int FORM_BEANS_PANEL_INDEX = 2;
  public static final int GLOBAL_FORWARDS_PANEL_INDEX = 3;
  public static final int GLOBAL_EXCEPTIONS_PANEL_INDEX = 4;
  public static final int CONTROLLER_PANEL_INDEX = 5;
  public static final int MESSAGE_RESOURCES_PANEL_INDEX = 6;
  public static final int PLUG_INS_PANEL_INDEX = 7;
  
  /**
   * Each add inserts at an index equal to the list's current size, so the constants must run 0, 1,
   * 2… in this order; adding index 3 while the list holds two entries would throw
   * IndexOutOfBoundsException.
   */
  private static Navigable[] getNavigables() {
    ArrayList navs = new ArrayList();
    navs.add(DATA_SOURCES_PANEL_INDEX,
      new Navigable("Data Sources", DataSourcePanel.class));
    navs.add(ACTION_MAPPINGS_PANEL_INDEX,
      new Navigable("Action Mappings", ActionMappingsPanel.class));
    navs.add(FORM_BEANS_PANEL_INDEX,
      new Navigable("Form Beans", FormBeansPanel.class));
    navs.add(GLOBAL_FORWARDS_PANEL_INDEX,
      new Navigable("Global Forwards", GlobalForwardsPanel.class));
    navs.add(GLOBAL_EXCEPTIONS_PANEL_INDEX,
      new Navigable("Global Exceptions", GlobalExceptionsPanel.class));
    navs.add(CONTROLLER_PANEL_INDEX,
      new Navigable("Controller", ControllerPanel.class));
    navs.add(MESSAGE_RESOURCES_PANEL_INDEX,
      new Navigable("Message Resources", MessageResourcePanel.class));
    navs.add(PLUG_INS_PANEL_INDEX,
      new Navigable("PlugIns", PlugInPanel.class));
    
    return (Navigable[])
    (Navigable[])navs.toArray(new Navigable[navs.size()]);
  }
  
  /**
   * Case-insensitive match of "true" or "yes"; null gives false.
   */
  public static boolean isStrutsTrueValue(String val) {
    if (val != null)
      return (val.equalsIgnoreCase("true")) || (val.equalsIgnoreCase("yes"));
    else
      return false;
  }
  
  /**
   * Same match as isStrutsTrueValue, except a missing (null) value also counts as true.
   */
  public static boolean isStrutsTrueDefaultValue(String val) {
    return (val == null) ||
      (val.equalsIgnoreCase("true")) || (val.equalsIgnoreCase("yes"));
  }

  /**
   * Case-insensitive match of "false" or "no"; null gives false.
   */
  public static boolean isStrutsFalseValue(String val) {
    if (val != null)
      return (val.equalsIgnoreCase("false")) || (val.equalsIgnoreCase("no"));
    else
      return false;
  }
  
  /**
   * Same match as isStrutsFalseValue, except a missing (null) value also counts as false.
   */
  public static boolean isStrutsFalseDefaultValue(String val) {
    return (val == null) ||
      (val.equalsIgnoreCase("false")) || (val.equalsIgnoreCase("no"));
  }
  
  /**
   * Returns true only when the dialog ends with OK; on cancel the caller's model is left untouched
   * and false is returned.
   */
  public static boolean showDialog(Context context, Component parent,
    StrutsConfigModel config) 
  {
    String title = Struts.getString(Struts.STRUTS_CONFIGURATION_EDITOR);
    MDDPanel mddPanel = new MDDPanel(getNavigables());

    Namespace data = new Namespace();
    
    putData(config, data);
    // choosePanel writes SELECTED_PANEL_KEY and possibly SELECTED_KEY into data, so it runs after
    // putData and before the dialog is shown.
    int panelNumber = choosePanel(context, data);
    
    TDialogLauncher launcher = new TDialogLauncher(parent, title, mddPanel, data);
   
    // Row 0 is left as the default selection; only rows 1 to 7 are selected explicitly, e.g. a
    // panelNumber of 3 selects Global Forwards.
    if ((DATA_SOURCES_PANEL_INDEX < panelNumber) && 
      (panelNumber < getNavigables().length))
      mddPanel.setTree1SelectionRow(panelNumber);
      
    mddPanel.expandTree1ToDepth(3);
    boolean isOkResponse = launcher.showDialog();
    
    if (isOkResponse) {
      // getData returns the model stored under CONFIG_KEY with the edited sections applied, which
      // is then copied into config.
      StrutsConfigModel editedDataCopy = getData(data);
      editedDataCopy.copyTo(config);
      config.markDirty(true);
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * CONFIG_KEY must be present. The sections are written back onto that same stored model object:
   * a list section's items go into its existing container, which keeps its attributes; a missing
   * container is made only for items.
   */
  public static StrutsConfigModel getData(Namespace data) {
    // The cast yields null if CONFIG_KEY is absent, and the first getActionMappings call would
    // then throw NullPointerException.
    StrutsConfigModel config = (StrutsConfigModel)data.get(CONFIG_KEY);
    
    Action[] actions = (Action[])data.get(ACTION_MAPPINGS_KEY);
    if (config.getActionMappings() != null)
      config.getActionMappings().setAction(actions);
    else if (actions != null && actions.length > 0)
      config.setActionMappings(new ActionMappings(actions));
    DataSource[] sources = (DataSource[])data.get(DATASOURCE_KEY);
    if (config.getDataSources() != null)
      config.getDataSources().setDataSource(sources);
    else if (sources != null && sources.length > 0)
      config.setDataSources(new DataSources(sources));
    FormBean[] beans = (FormBean[])data.get(FORM_BEANS_KEY);
    if (config.getFormBeans() != null)
      config.getFormBeans().setFormBean(beans);
    else if (beans != null && beans.length > 0)
      config.setFormBeans(new FormBeans(beans));
    Forward[] forwards = (Forward[])data.get(GLOBAL_FORWARDS_KEY);
    if (config.getGlobalForwards() != null)
      config.getGlobalForwards().setForward(forwards);
    else if (forwards != null && forwards.length > 0)
      config.setGlobalForwards(new GlobalForwards(forwards));
    GlobalException[] exceptions = (GlobalException[])data.get(GLOBAL_EXCEPTIONS_KEY);
    if (config.getGlobalExceptions() != null)
      config.getGlobalExceptions().setGlobalException(exceptions);
    else if (exceptions != null && exceptions.length > 0)
      config.setGlobalExceptions(new GlobalExceptions(exceptions));
    // The controller is replaced outright, so if CONTROLLER_KEY was never set the model ends with
    // a null controller.
    config.setController
      ((Controller)data.get(CONTROLLER_KEY));
    // Message resources and plug-ins are stored and restored as plain arrays, and the controller
    // as a single object.
    config.setMessageResources((MessageResource[])data.get(MESSAGE_RESOURCE_KEY));
    config.setPlugIns
      ((PlugIn[])data.get(PLUGIN_KEY));
    
    return config;
  }
  
  /**
   * A null section leaves its key unset, so getData receives null for that section. The panels
   * get copies of the items, so the model keeps its items until getData.
   */
  public static void putData(StrutsConfigModel config, Namespace data) {
    // The model itself is stored, not a copy, so getData later writes the sections onto this same
    // object.
    data.put(CONFIG_KEY, config);
    
    if (config.getActionMappings()!= null)
      data.put(ACTION_MAPPINGS_KEY, new ActionMappings(config.getActionMappings()).getAction());
    
    if (config.getDataSources() != null)
      data.put(DATASOURCE_KEY, new DataSources(config.getDataSources()).getDataSource());
    
    if (config.getFormBeans() != null)
      data.put(FORM_BEANS_KEY, new FormBeans(config.getFormBeans()).getFormBean());
    
    if (config.getGlobalForwards() != null)
      data.put(GLOBAL_FORWARDS_KEY, new GlobalForwards(config.getGlobalForwards()).getForward());
    
    if (config.getGlobalExceptions() != null)
      data.put(GLOBAL_EXCEPTIONS_KEY,
        new GlobalExceptions(config.getGlobalExceptions()).getGlobalException());
    
    if (config.getController() != null)
      data.put(CONTROLLER_KEY, new Controller(config.getController()));
    
    // A whole model copy is built just to take its message resources; plug-ins are taken the same
    // way.
    if (config.getMessageResources() != null)
      data.put(MESSAGE_RESOURCE_KEY, new StrutsConfigModel(config).getMessageResources());
    
    if (config.getPlugIns() != null)
      data.put(PLUGIN_KEY, new StrutsConfigModel(config).getPlugIns());
  }
  
  
  /**
   * SELECTED_PANEL_KEY is first set to the data sources panel, so every early return leaves a
   * valid index stored. For example, with a forward selected inside global-forwards, the top tag
   * is "global-forwards", the walk up reaches the "forward" element, its name is stored under
   * SELECTED_KEY, and 3 is returned.
   */
  private static int choosePanel(Context context,
    Namespace data) {

    data.put(SELECTED_PANEL_KEY, new Integer(DATA_SOURCES_PANEL_INDEX));
    

    JDevXmlContext xmlContext =
      JDevXmlContext.getXmlContext(context);
      
    XMLSourceNode node = xmlContext.getIdeDocument();
    

    // Documents that are not Struts configuration nodes always open on the first panel.
    if (node == null || !(node instanceof StrutsConfigNode))
      return DATA_SOURCES_PANEL_INDEX;
    
    XmlModel m = xmlContext.getModel();

    Element selected = getSelectedElement(m);
    
    if (selected == null)
      return DATA_SOURCES_PANEL_INDEX;
    
    String tag = getSelectedParent(m, selected);

    // Selecting the root element makes getSelectedParent return an empty tag.
    if (!Utils.isDefined(tag) || "struts-config".equals(tag))
      return DATA_SOURCES_PANEL_INDEX;
    
    else if (tag.equals("action-mappings")) {
      String attr = getUniqueAttr(m, selected, "action", "path");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(ACTION_MAPPINGS_PANEL_INDEX));
      return ACTION_MAPPINGS_PANEL_INDEX;
    }
    
    else if (tag.equals("data-sources")) {
      String attr =  getUniqueAttr(m, selected, "data-source", "key");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(DATA_SOURCES_PANEL_INDEX));
      return DATA_SOURCES_PANEL_INDEX;
    }
    
    else if (tag.equals("form-beans")) {
      String attr = getUniqueAttr(m, selected, "form-bean", "name");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(FORM_BEANS_PANEL_INDEX));
      return FORM_BEANS_PANEL_INDEX;
    }
    
    else if (tag.equals("global-forwards")) {
      String attr = getUniqueAttr(m, selected, "forward", "name");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(GLOBAL_FORWARDS_PANEL_INDEX));
      return GLOBAL_FORWARDS_PANEL_INDEX;
    }
    
    else if (tag.equals("global-exceptions")) {
      String attr = getUniqueAttr(m, selected, "exception", "type");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(GLOBAL_EXCEPTIONS_PANEL_INDEX));
      return GLOBAL_EXCEPTIONS_PANEL_INDEX;
    }

    else if (tag.equals("controller")) {
      String attr = getUniqueAttr(m, selected, "data-source", "key");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(CONTROLLER_PANEL_INDEX));
      return CONTROLLER_PANEL_INDEX;
    }
    
    else if (tag.equals("message-resources")) {
      // Message-resources and plug-in elements sit directly under the root, so the walk up in
      // getUniqueAttr stops at that same top-level element.
      String attr = getUniqueAttr(m, selected, "message-resources", "parameter");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(MESSAGE_RESOURCES_PANEL_INDEX));
      return MESSAGE_RESOURCES_PANEL_INDEX;
    }
    
    else if (tag.equals("plug-in")) {
      String attr = getUniqueAttr(m, selected, "plug-in", "className");
      data.put(SELECTED_KEY, attr);
      data.put(SELECTED_PANEL_KEY, new Integer(PLUG_INS_PANEL_INDEX));
      return PLUG_INS_PANEL_INDEX;
    }
    else
        return DATA_SOURCES_PANEL_INDEX;
    
  }

  /**
   * Climbs from the selection until the next parent is the document node, keeping the previous
   * node in rootComp, so rootComp ends as the root element's child on that path. For example,
   * forward → global-forwards → struts-config → document yields "global-forwards". When the root
   * element itself is selected the loop never runs, and "" is returned. The read lock is released
   * in finally even if the walk throws.
   */
  private static String getSelectedParent(XmlModel m, Element selected) {
    Node comp = selected;

    try {
      m.acquireReadLock();

      Node top = null;
      Node rootComp = null;
      String rootTag = "";

      // We want the top-level component below the root of the xml
      // document.
      if (comp != null) {
        top = comp.getParentNode();

        // The selection must be attached to a document; a null parent partway up would throw
        // NullPointerException here.
        while (top.getNodeType() != Node.DOCUMENT_NODE) {
          rootComp = comp;
          comp = top;
          top = comp.getParentNode();
        }

        if (rootComp != null)
          rootTag = rootComp.getNodeName();
      }

      return rootTag;
    } finally {
      m.releaseReadLock();
    }
  }
  
  /**
   * Walks from the selected element itself upward to the nearest node named parentTag and reads
   * prop from it with no namespace. For example, a set-property inside an action with path
   * "/login" gives "/login". If no ancestor matches, the walk stops at the document node, whose
   * name never equals an element tag, so null is returned. Per DOM, a matching element without the
   * attribute yields an empty string rather than null.
   */
  private static String getUniqueAttr
    (XmlModel m, Element selected, String parentTag, String prop) {
    
    String attr = null;

    try {
      m.acquireReadLock();

      Node parent = selected;
      String tag = selected.getNodeName();
      while (!tag.equals(parentTag) && parent != null &&
        (parent.getNodeType() != Node.DOCUMENT_NODE)) {
        
        parent = parent.getParentNode();
        tag = parent.getNodeName();
      }
        
      if (parent.getNodeName().equals(parentTag))
        attr = ((Element)parent).getAttributeNS(null, prop);
      
    } finally {
      m.releaseReadLock();
    }
    
    return attr;
  }
 
  /**
   * Returns null when the model has no selection; otherwise the first selected node is passed
   * through DomUtils.asElement, and choosePanel treats a null result as "open the first panel".
   */
  private static Element getSelectedElement(XmlModel m)
  {
    try {
      m.acquireReadLock();

      // Find the currently selected element.
      Selection selection = m.getSelection();

      if (selection == null)
        return null;

      Node n = selection.getFirstSelectedNode();
      return DomUtils.asElement(n);
    } finally {
      m.releaseReadLock();
    }
  }
}
