/*
 * Gathers the string and int constants that the Struts page-flow support shares: DTD identifiers
 * for two struts-config versions, default configuration paths and servlet mapping, diagram shape
 * ids, fully qualified Struts and ADF class names, struts-config element and attribute names,
 * default naming prefixes, stored property keys and icon resource paths. It extends
 * PageFlowConstants, so an implementing class sees those constants too, and every field is
 * implicitly public static final. STRUTS_DIRECTORY is the only value computed by a method call,
 * made to the IDE when the interface is first initialized; the rest are compile-time constants.
 */
package oracle.adfdt.controller.struts;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.ide.Ide;

/*
 * Constants used by the Struts controller support
 */
public interface StrutsConstants extends PageFlowConstants
{
  // Used to register Struts Controller
  static final String STRUTS_EXTENSION_ID   = "oracle.struts";

  // Struts Directory which contains Struts JARs
  static final String STRUTS_DIRECTORY = Ide.getOracleHomeDirectory() + "/jakarta-struts";

  // The system and public ids of the DTD for struts-config-1_1.xml
  static final String SYSTEM_ID_1_1 = "http://jakarta.apache.org/struts/dtds/struts-config_1_1.dtd";
  /**
   * The 1.1 identifiers carry a _1_1 suffix, while the unsuffixed SYSTEM_ID and PUBLIC_ID below
   * describe 1.2, so code that writes or matches a DOCTYPE must pair the public and system id of
   * the same version.
   */
  static final String PUBLIC_ID_1_1 = "-//Apache Software Foundation//DTD Struts Configuration 1.1//EN";
  
  // The system id of the DTD for struts-config-1_2.xml
  static final String SYSTEM_ID = "http://struts.apache.org/dtds/struts-config_1_2.dtd";
  // The public id of the DTD for struts-config-1_2.xml
  static final String PUBLIC_ID   = "-//Apache Software Foundation//DTD Struts Configuration 1.2//EN";

  // Struts Runtime Library
  static final String STRUTS_RUNTIME_LIBRARY = "Struts Runtime";

  // Struts page flow modeler
  static final String STRUTS_PAGE_FLOW_MODELER = "oxd_struts";

  // Struts configuration constants
  static final String DEFAULT_STRUTS_CONFIG_URI = "/WEB-INF/struts-config.xml";
  /**
   * Module name paired with DEFAULT_STRUTS_CONFIG_URI; both are plain strings, so nothing here
   * checks that the named file exists.
   */
  static final String DEFAULT_STRUTS_MODULE_NAME = "config";

  // Struts special servlet/mapping
  static final String DEFAULT_SERVLET_EXTENSION = ".do";
  /**
   * The two values must stay consistent: the mapping is the wildcard form of the extension, so a
   * path ending in .do matches *.do.
   */
  static final String DEFAULT_SERVLET_MAPPING = "*.do";

  // PageFlow shapes
  static final String STRUTS_ACTION_SHAPE       = "StrutsAction";
  /**
   * These ids are internal shape keys, distinct from the translated labels that StrutsArb_ja
   * stores under indices with the same constant names.
   */
  static final String STRUTS_FORWARD_SHAPE      = "StrutsForward";
  static final String STRUTS_PAGELINK_SHAPE     = "StrutsPageLink";
  /**
   * Go by the value, not the constant name: STRUTS_PAGEFORWARD_SHAPE is StrutsPage and
   * STRUTS_DATAPAGE_SHAPE is StrutsDataForwardAction.
   */
  static final String STRUTS_PAGEFORWARD_SHAPE  = "StrutsPage";
  static final String STRUTS_DATAACTION_SHAPE   = "StrutsDataAction";
  static final String STRUTS_DATAPAGE_SHAPE     = "StrutsDataForwardAction";
  static final String STRUTS_SWITCHACTION_SHAPE = "StrutsSwitchAction";

  // Struts PageFlow file name and extension
  static final String STRUTS_DIAGRAM_FILENAME   = "StrutsPageFlow" + '.' + STRUTS_PAGE_FLOW_MODELER;

  // ADF Struts
  static final String DATAFORWARD_ACTION_CLASS_NAME = "oracle.adf.controller.v2.struts.actions.DataForwardAction";
  /**
   * Servlet name for the ActionServlet entry; it equals ACTION_TAG but names a servlet, not a
   * struts-config element.
   */
  static final String ACTION_SERVLET_NAME = "action";
  
  // Struts Servlet and Action-related constants
  static final String ACTION_SERVLET_CLASS_NAME = "org.apache.struts.action.ActionServlet";
  /**
   * Class names are kept as strings, so this interface loads none of these Struts or ADF classes,
   * and a renamed or moved class is not caught at compile time.
   */
  static final String DATA_ACTION_CLASS_NAME    = "oracle.adf.controller.v2.struts.actions.DataAction";
  static final String DATA_ACTION_MAPPING_CLASS_NAME ="oracle.adf.controller.v2.struts.actions.DataActionMapping";
  static final String BINDING_CONTAINER_FORM_CLASS_NAME="oracle.adf.controller.v2.struts.forms.BindingContainerActionForm";
  static final String PAGE_CONTROLLER_CLASS_NAME="oracle.adf.controller.v2.lifecycle.PageController";
  static final String BINDING_CONTAINER_VALIDATION_FORM_CLASS_NAME="oracle.adf.controller.v2.struts.forms.BindingContainerValidationForm";
  static final String ACTION_FORM_CLASS_NAME    = "org.apache.struts.action.ActionForm";
  static final String DYNA_ACTION_FORM_CLASS_NAME = "org.apache.struts.action.DynaActionForm";
  static final String DYNA_VALIDATOR_ACTION_FORM_CLASS_NAME = "org.apache.struts.validator.DynaValidatorActionForm";
  static final String ACTION_CLASS_NAME         = "org.apache.struts.action.Action";
  static final String FORWARD_ACTION_CLASS_NAME = "org.apache.struts.actions.ForwardAction";
  static final String DISPATCH_ACTION_CLASS_NAME = "org.apache.struts.actions.DispatchAction";
  static final String INCLUDE_ACTION_CLASS_NAME = "org.apache.struts.actions.IncludeAction";
  static final String LOOKUP_DISPATCH_ACTION_CLASS_NAME = "org.apache.struts.actions.LookupDispatchAction";
  static final String SWITCH_ACTION_CLASS_NAME  = "org.apache.struts.actions.SwitchAction";

  // Struts XML tag names
  static final String ACTION_TAG                = "action";
  static final String ACTION_MAPPINGS_TAG       = "action-mappings";
  static final String CONTROLLER_TAG            = "controller";
  static final String DATA_SOURCE_TAG           = "data-source";
  static final String DATA_SOURCES_TAG          = "data-sources";
  static final String DESCRIPTION_TAG           = "description";
  static final String DISPLAY_NAME_TAG          = "display-name";
  static final String EXCEPTION_TAG             = "exception";
  static final String FORM_BEAN_TAG             = "form-bean";
  static final String FORM_BEANS_TAG            = "form-beans";
  static final String FORM_PROPERTY_TAG         = "form-property";
  static final String FORWARD_TAG               = "forward";
  static final String GLOBAL_EXCEPTIONS_TAG     = "global-exceptions";
  static final String GLOBAL_FORWARDS_TAG       = "global-forwards";
  static final String ICON_TAG                  = "icon";
  static final String MESSAGE_RESOURCES_TAG     = "message-resources";
  static final String PLUG_IN_TAG               = "plug-in";
  static final String SET_PROPERTY_TAG          = "set-property";
  static final String STRUTS_CONFIG_TAG         = "struts-config";

  // Struts XML attribute names
  static final String ATTRIBUTE_ATTR            = "attribute";
  static final String BUFFER_SIZE_ATTR          = "bufferSize";
  /**
   * The constant is spelled BUNLDE_ATTR while its value is bundle; callers must use the name as
   * written.
   */
  static final String BUNLDE_ATTR               = "bundle";
  static final String CLASS_NAME_ATTR           = "className";
  static final String CONTENT_TYPE_ATTR         = "contentType";
  static final String CONTEXT_RELATIVE_ATTR     = "contextRelative";
  static final String DEBUG_ATTR                = "debug";
  static final String DYNAMIC_ATTR              = "dynamic";
  static final String FACTORY_ATTR              = "factory";
  static final String FORWARD_ATTR              = "forward";
  static final String FORWARD_PATTERN_ATTR      = "forwardPattern";
  static final String HANDLER_ATTR              = "handler";
  static final String ID_ATTR                   = "id";
  static final String INCLUDE_ATTR              = "include";
  static final String INITIAL_ATTR              = "initial";
  static final String INPUT_ATTR                = "input";
  static final String INPUT_FORWARD_ATTR        = "inputForward"; 
  static final String KEY_ATTR                  = "key";
  static final String LOCALE_ATTR               = "locale";
  static final String MEM_FILE_SIZE_ATTR        = "memFileSize";
  static final String MAX_FILE_SIZE_ATTR        = "maxFileSize";
  static final String MULTIPART_CLASS_ATTR      = "multipartClass";
  static final String NAME_ATTR                 = "name";
  static final String NOCACHE_ATTR              = "nocache";
  /**
   * NULL_ATTR and UNKNOWN_ATTR are ordinary attribute names, the literal strings null and unknown,
   * not Java null.
   */
  static final String NULL_ATTR                 = "null";
  static final String PAGE_PATTERN_ATTR         = "pagePattern";
  static final String PARAMETER_ATTR            = "parameter";
  static final String PATH_ATTR                 = "path";
  static final String PREFIX_ATTR               = "prefix";
  static final String PROPERTY_ATTR             = "property";
  static final String PROCESSOR_CLASS_ATTR      = "processorClass";
  static final String REDIRECT_ATTR             = "redirect";
  static final String ROLES_ATTR                = "roles";
  static final String SIZE_ATTR                 = "size";
  static final String SCOPE_ATTR                = "scope";
  static final String SUFFIX_ATTR               = "suffix";
  static final String TEMP_DIR_ATTR             = "tempDir";
  static final String TYPE_ATTR                 = "type";
  static final String UNKNOWN_ATTR              = "unknown";
  static final String VALIDATE_ATTR             = "validate";
  static final String VALUE_ATTR                = "value";


  // Default values
  static final String DEFAULT_ACTION_PREFIX             = "/action";
  /**
   * Default path prefixes for new action, data action, data page and switch action elements; each
   * starts with a slash like a Struts action path, unlike DEFAULT_FORWARD_PREFIX and
   * DEFAULT_KEY_PREFIX.
   */
  static final String DEFAULT_DATAACTION_PREFIX = "/dataAction";
  static final String DEFAULT_DATAPAGE_PREFIX   = "/dataPage";
  static final String DEFAULT_SWITCHACTION_PREFIX = "/switchAction";
  static final String DEFAULT_DATAFORMBEAN_NAME ="DataForm";
  /**
   * DEFAULT_FORWARD_NAME is a complete forward name, whereas the two prefixes that follow are
   * bases without slashes.
   */
  static final String DEFAULT_FORWARD_NAME              = "success"; 
  static final String DEFAULT_FORWARD_PREFIX            = "forward";
  static final String DEFAULT_KEY_PREFIX                = "key"; 

  // Struts navigator properties
  static final String METHOD_NAME_PROP = "methodName";
  static final String NUM_PARAMS_PROP = "numParams";
  static final String MODEL_REFERENCE_PROP = "modelReference";
  static final String RESULT_LOCATION_PROP = "resultLocation";
  static final String PARAM_NAMES_PROP = "paramNames";

  // drop option persistent properties
  static final String DGR_ACTION_AUTO_PREFIX = "actionAutoPrefix";
  static final String DGR_DROP_PAGE_FORWARD = "dropPageForward";
  static final String DGR_PROMPT_ON_DATA_PAGE = "promptOnDataPage";
  static final String DGR_USE_DATA_PAGE = "useDataPage";



  static final int ACTION_LIMIT_FOR_DIAGRAM = 100;

  // Action Icons
  static final String ACTION_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/action.png";
  static final String DATA_ACTION_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/data-action.png";
  static final String PAGE_FORWARD_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/page-forward.png";
  static final String DATA_PAGE_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/data-page.png";
  static final String INCLUDE_ACTION_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/include-action.gif";
  static final String SWITCH_ACTION_ICON_LOCATION = "/oracle/adfdt/controller/struts/addin/images/switch-action.png";
}
