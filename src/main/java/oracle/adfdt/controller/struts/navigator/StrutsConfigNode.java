package oracle.adfdt.controller.struts.navigator;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.addin.StrutsWizard;
import oracle.adfdt.controller.struts.addin.StrutsXmlModel;
import oracle.adfdt.controller.struts.gui.StrutsGuiFactory;
import oracle.adfdt.controller.struts.legacyEditor.StrutsConfigEditor;
import oracle.adfdt.controller.struts.legacyModel.StrutsConfigIO;
import oracle.adfdt.controller.struts.legacyModel.StrutsConfigModel;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.MultipleStrutsConfigImpl;
import oracle.adfdt.controller.struts.model.impl.StrutsConfigImpl;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.CheckSyntaxLog;
import oracle.bali.xml.addin.CheckSyntaxMessage;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Attributes;
import oracle.ide.model.Displayable;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.deploy.common.DescriptorIO;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.deploy.DescriptorNode;
import oracle.jdevimpl.deploy.res.CommonArb;

import org.w3c.dom.Element;

/**
 * Class representing a struts-config.xml file in the Navigator. This node details
 * how Displayable attribute information is used.
 */
public class StrutsConfigNode extends DescriptorNode implements BrowseablePaths
{
  /**
   * Constructor. A DescriptorNode is a collapsable node that acts as a container 
   * for other nodes. For this reason, an Action list is required because although
   * the configuration file itself acts as a collapsable node container for Actions, 
   * BrowseablePaths is not supported for collapseable nodes.
   */
  public StrutsConfigNode()
  {
    super();
    // Clears every attribute and sets only the listed flags, COMPOSITE among them.
    updateAttributes();
  }

  /**
   * Get struts dependency metadata file URLs (StrutsDependencyMetadata.xml).
   * @return a list with all the URLS.
   */
  public List<URL> getIndexingMetadataURLS()
  {
    // Returns a new list, so the one from super is not modified. The metadata URL is added only
    // when the context class loader resolves it.
    List<URL> urls = new ArrayList<URL>();
    urls.addAll(super.getIndexingMetadataURLS());
    final URL url = Thread.currentThread().getContextClassLoader().getResource(XDF_METADATA_PATH);
    if (url != null)
    {
      urls.add(url);
    }
    return urls;
  }

  /**
   * @see DescriptorNode#getDescriptorIO()
   */
  protected DescriptorIO getDescriptorIO()
  {
    return StrutsConfigIO.newLatest();
  }

  /**
   * @see DescriptorNode#showDialog
   **/
  protected boolean showDialog(Component parent, Object descriptor, Context context)
  {
    // Validate the file being opened...
    CheckSyntaxLog errorLog = validateStrutsConfig(context);
    // Only errors stop the editor from opening. Warnings alone let it open.
    if(displayErrorMessage(errorLog))
    {
      return false;
    }
    
    // Call the editor...
    return StrutsConfigEditor.showDialog(context, Ide.getMainWindow(), (StrutsConfigModel)descriptor);
  }

  /**
   * Get Icon for this Node.
   * @return The Icon.
   */
  protected Icon getIconImpl()
  {
    return StrutsWizard.STRUTS_ICON;
  }

  /**
   * Mark this Node and its container DescriptorRemoteResource as dirty.
   */
  public void markDirty(boolean isDirty)
  {
    super.markDirty(isDirty);
    // Also flags the composite as dirty so listeners see the container state change.
    markCompositeDirty(isDirty);
  }

  /**
   * Called by JDevXmlContext.getXmlContext to create an MetadataProvider for use with a
   * StrutsXmlModel.
   */
  protected MetadataProvider createMetadataProvider(JDevXmlContext jdc,
                                                    boolean noCommit)
  {
    return StrutsAddin.getMetadataProvider();
  }

  protected XmlModel createXmlModel(JDevXmlContext jdc, MetadataProvider mp)
  {
    return new StrutsXmlModel(mp);
  }

  protected void registerGuiFactories(JDevXmlContext context)
  {
    context.registerGuiFactory(StrutsGuiFactory.getStrutsGuiFactory());
  }

  /**
   * Mark this StrutsConfig as a composite.
   * @param isDirty true if change is being set.
   */
  public void markCompositeDirty( boolean isDirty )
  {
    Attributes attributes = getAttributes();
    // No-op when the flag already matches, so no event fires for a non-change.
    if( isDirty == attributes.isSet(ElementAttributes.DIRTY_COMPOSITE) )
    {
      return;
    }
    // Snapshot taken before the change so listeners receive the previous attributes.
    Attributes oldAttributes = attributes.duplicate();
    if( isDirty )
    {
      attributes.set(ElementAttributes.DIRTY_COMPOSITE);
    }
    else
    {
      attributes.unset(ElementAttributes.DIRTY_COMPOSITE);
    }
    UpdateMessage.fireAttributeChanged(this, oldAttributes);
  }

  /**
   * Allow the user to edit the contents of the struts-config.xml file. 
   * @param context The associated context.
   * @return true if the config file was edited, or false otherwise.
   */
  public boolean showStrutsConfigEditor( Context context )
  {
    boolean changesMade = false;

    // let DescriptorNode handle editing.
    try
    {
      // False means validation failed, the editor made no changes, or something threw. Edits are
      // written to the buffer before revalidating. The second validation's log is not inspected.
      changesMade = showDialog(Ide.getMainWindow(), getDescriptor(), context);
      if (changesMade)
      {
        writeToBuffer(getDescriptor());
        validateStrutsConfig(context);
      }
      return changesMade;
    }
    catch (Exception ex)
    {
      return false;
    }
  }

  /**
   * Get the StrutsConfig represented by this object.
   * @return The associated StrutsConfig, or null.
   */
  public StrutsConfig getStrutsConfig()
  {
    // Get a context associated with this StrutsConfigNode.
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(this, null);

    // Get the associated XmlModel, if possible...
    XmlModel model = xmlContext.getModel();
    if (model != null)
    {
      // If the model has no struts-config element, the constructor adds one, so this getter may
      // change the document.
      return new StrutsConfigImpl(model, ModelUtils.findStrutsConfigElement(model));
    }
    
    // Didn't work, so return null...
    return null;
  }

  /**
   * Get the StrutsConfig represented by this node using the specified XmlModel. If 
   * no struts-config element is found, a new one will be created.
   * @return The associated StrutsConfig, or null.
   */
  public StrutsConfig getStrutsConfig( XmlModel model )
  {
    // Get the StrutsConfig element associated with this context, if defined...
    if (model != null)
    {
      return new StrutsConfigImpl(model, ModelUtils.findStrutsConfigElement(model));
    }
    
    // Didn't work, so return null...
    return null;
  }

  /**
   * Get the StrutsConfig represented by this node using the specified XmlModel. The 
   * root element must exist in the model.
   * @param model The model containing the Struts config element.
   * @return The StrutsConfig element, or null.
   */
  public StrutsConfig findStrutsConfig( XmlModel model )
  {
    // Get the StrutsConfig element associated with this context, if defined...
    if (model != null)
    {
      Element e = ModelUtils.findStrutsConfigElement(model);
      if (e != null)
      {
        // Unlike getStrutsConfig, this never creates a root. It returns null when the model has
        // none.
        return new StrutsConfigImpl(model, e);  
      }
    }

    // Didn't work, so return null...
    return null;
  }
  
  public StrutsConfig getStrutsConfig( Project project )
  {
    return getStrutsConfig(project, Utils.getWebApp(project));
  }  
  
  public StrutsConfig getStrutsConfig(Project project, WebApp webApp)
  {
    // only do this if the config file is part of a web app.
    String module = Utils.getModuleParam(project, webApp, this.getURL());
    List configNodes = Utils.getStrutsConfigNodes(project, webApp, module);
    // Several config nodes give a facade over all of them. None, one, or a null list fall through
    // to this node's own model.
    if (configNodes != null && (configNodes.size() > 1))
      return new MultipleStrutsConfigImpl( project, this, configNodes);
   
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(this, project);
    return getStrutsConfig(xmlContext.getModel());
  } 

  /**
   * Get the StrutsConfig represented by this node. Note that a multi-module app
   * is handled as a StrutsConfig facade. Therefore, if the returned StrtusConfig
   * instance is of type MultipleStrutsConfigImpl, the user should query that instance
   * for individual StrutsConfig models.
   * @param project The associated project.
   * @return The StrutsConfig represented by this node. Note that a multi-module app
   * is handled as a StrutsConfig facade. Therefore, if the returned StrtusConfig
   * instance is of type MultipleStrutsConfigImpl, the user should query that instance
   * for individual StrutsConfig models.
   */
  public StrutsConfig findStrutsConfig( Project project )
  {
    return findStrutsConfig(project, Utils.getWebApp(project));
  }  
  
  public StrutsConfig findStrutsConfig(Project project, WebApp webApp)
  {
    // only do this if the config file is part of a web app.
    String module = Utils.getModuleParam(project, webApp, this.getURL());
    List configNodes = Utils.getStrutsConfigNodes(project, webApp, module);
    // With several config nodes, the facade is returned only if at least one of them already has
    // a root element. Otherwise null. No root is created.
    if (configNodes != null && (configNodes.size() > 1))
    {
      Iterator iter = configNodes.iterator(); 
      while(iter.hasNext())
      {
        StrutsConfigNode node = (StrutsConfigNode)iter.next();
        XmlModel model = JDevXmlContext.getXmlContext(node, project).getModel();
        if (ModelUtils.findStrutsConfigElement(model) != null)
        {
          return new MultipleStrutsConfigImpl(project, this, configNodes);
        }
      }
      return null;
    }    

    // None or one config node, or a null list, reads this node's own model without creating a root.
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(this, project);
    return findStrutsConfig(xmlContext.getModel());      
  }  

  /**
   * Get the StrutsModelNode associated with this node.
   * @return The StrutsModelNode.
   */
  public StrutsModelNode getModelNode()
  {
    return _modelNode;
  }

  /**
   * Set the StrutsModelNode associated with this node.
   * @param modelNode The StrutsModelNode.
   */
  public void setModelNode( StrutsModelNode modelNode )
  {
    // Update the values.
    _modelNode = modelNode;
    
    // Tell registry to fire state change event
    CompositeFileElementRegistry.fireCompositeStateChanged(this);
  }
  
  /**
   * Get the number of (internal) Action elements that have paths (i.e., are 
   * runnable) associated with this node.
   * @return The number of Action elements.
   */
  public int getNumActions()
  {
    // Goes through getStrutsConfig(), which can add a root element. Counts every action
    // findActions returns.
    StrutsConfig config = getStrutsConfig();
    if (config == null)
    {
      return 0;
    }
    
    ActionMappings actionMappings = config.findActionMappings();    
    if (actionMappings == null)
    {
      return 0;
    }
    
    return actionMappings.findActions().size();
  }
  
  /**
   * Get the number of browseable paths.
   * @return The number of browseable paths.
   */
  public int getBrowseablePathCount()
  {
    // Get a context associated with this StrutsConfigNode.
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(this, null);
    
    // Get the associated XmlModel, if possible...
    XmlModel model = xmlContext.getModel();

    // Get the StrutsConfig element associated with this context, if defined...
    StrutsConfig config = findStrutsConfig(model);
    // Read through findStrutsConfig, so this never creates a root. getDisplayable and
    // getBrowseablePath index into the _actionList built here, so call this first and use indices
    // below its result.
    if (config == null)
    {
      return 0;
    }

    // Get the ActionMappings element associated with this modle...
    ActionMappings mappings = config.findActionMappings();
    if (mappings == null)
    {
      return 0;
    }

    // Get the list of Actions...
    _actionList = new ArrayList();
    List actions = mappings.findActions();
    if (actions == null)
    {
      return 0;
    }

    // Add each action definition to list...
    String se = Utils.getServletExtension(Ide.getActiveProject());
    // The servlet extension comes from the active project, not from a project passed in.
    int size = actions.size();
    for (int i = 0;i < size;i++)
    {
      Action action = (Action)actions.get(i);
      ActionInfo aInfo = new ActionInfo( model, action, se );

      // Set visible display in NavigatorColumn if path is unknown...
      if (action.isUnknown())
      {
        // The unknown action is marked "* " and listed first: for actions a, b (unknown), c the
        // list is "* b", a, c.
        aInfo.setShortLabel("* " + aInfo.getShortLabel());
        
        
        _actionList.add(0, aInfo);
        continue;
      }
      _actionList.add(aInfo);
    }
    
    // Return the number of browseable paths...
    return _actionList.size();
  }

  /**
   * Get the Displayable for this node.
   * @param index The index to return.
   * @return The associated Displayable, or null.
   */
  public Displayable getDisplayable( int index )
  {
    // Throws if the index is out of range or the list was never built.
    return(ActionInfo)_actionList.get(index);
  }

  /**
   * Get the path to use with this node.
   * @param index The index to return.
   */
  public String getBrowseablePath( int index )
  {
    ActionInfo info = (ActionInfo)_actionList.get(index);

    if (info != null)
    {
      return info.getRunnablePath();
    }
    return null;
  }
  
  // 
  // Private methods.
  //

  /**
   * Adjust attributes for adding e.g the context menu for configure page flow action.
   */
  private void updateAttributes()
  {
    // Get attributes for this instance...
    getAttributes().clear();
    
    // Add in the attributes we want to support... 
    getAttributes().set(ElementAttributes.SAVEABLE | 
                        ElementAttributes.CLOSEABLE |
                        ElementAttributes.BUILDABLE | 
                        ElementAttributes.DELETEABLE |
                        ElementAttributes.PRINTABLE |
                        ElementAttributes.DEPLOYABLE |
                        ElementAttributes.RENAMEABLE |
                        ElementAttributes.COMPOSITE);
  }

  private CheckSyntaxLog validateStrutsConfig( Context context )
  {
    CheckSyntaxController csc = XMLEditorAddin.getCheckSyntaxController();
    // Runs the XML editor's syntax check for this context and returns its log.
    return csc.checkXmlSyntax(context, true);
  }

  private boolean displayErrorMessage( CheckSyntaxLog errorLog )
  {
    // Errors and warnings are listed together, one line each with line number and short
    // description. Only errors open the dialog and return true. Warnings alone return false with
    // no popup.
    if (errorLog != null && errorLog.hasMessages())
    {
      // we have errors/warnings showing up on the log, but we don't want to pop-up the log...
      List errors = errorLog.getErrors();
      List warnings = errorLog.getWarnings();
      StringBuffer errMsgs = new StringBuffer();
      Iterator iter = errors.iterator();

      while(iter.hasNext())
      {
        CheckSyntaxMessage e = (CheckSyntaxMessage)iter.next();
        errMsgs.append(CommonArb.format(21,
                                        Integer.toString(e.getLineNumber()),
                                        e.getShortDescription()) + "\n");
      }
      // append the warnings to the err messages if any.
      iter = warnings.iterator();
      while(iter.hasNext())
      {
        CheckSyntaxMessage e = (CheckSyntaxMessage)iter.next();
        errMsgs.append(CommonArb.format(21,
                                        Integer.toString(e.getLineNumber()),
                                        e.getShortDescription()) + "\n");
      }
      if (errors.size() > 0)
      {
        // pop up an error message
        MessageDialog.error(Ide.getMainWindow(),
                            CommonArb.format(23, getShortLabel(),
                                             "\n\n" + errMsgs.toString() + "\n"),
                            CommonArb.format(22, getShortLabel()),
                            null);
        return true;
      }
      return false;
    }
    return false;
  }

  // 
  // Internal data members.
  //
  private List _actionList;
  private StrutsModelNode _modelNode;

  // struts dependency metadata XML.
  private static final String XDF_METADATA_PATH = "oracle/adfdt/controller/struts/addin/StrutsDependencyMetadata.xml";
  }
