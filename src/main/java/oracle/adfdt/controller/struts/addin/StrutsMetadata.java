/*
 * Supplies English texts for Struts metadata keys through the standard resource-bundle lookup: a
 * caller asks the bundle for a key with getString and gets back the text paired with that key in
 * the table. The key-to-text pairs live in one static two-column table that the class builds once,
 * when it loads. ListResourceBundle reads that table through getContents and answers each later
 * lookup from it. A key missing from the table, and from any parent bundle, makes getString throw
 * MissingResourceException rather than return null.
 */
package oracle.adfdt.controller.struts.addin;

import java.util.ListResourceBundle;

/**
 * Texts of the Struts metadata (StrutsMetadata.xml): the structure pane title and the description
 * of each struts-config attribute, keyed by element and attribute ("ACTION_PATH_DESC" describes
 * the path of an action). This is the base bundle; StrutsMetadata_en and StrutsMetadata_ja use
 * the same keys. A text ending in a bracketed line gives the attribute's default.
 */
public class StrutsMetadata extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, so what it returns decides which keys
   * the bundle knows; each row must be a String key followed by its value.
   */
  public Object[][] getContents()
  {
    // The shared static array itself is returned, not a copy, so every instance of the bundle
    // reads the same rows.
    return contents;
  }

  /**
   * Rows are {key, text} pairs, grouped by element with a blank line between groups; both entries
   * must be non-null and a key should appear only once. Inside a text, "\n" starts a new line, so
   * "CONTROLLER_BUFFERSIZE_DESC" reads as a sentence followed by the line "[4096]". A bracketed
   * default is not always the last line: in "CONTROLLER_DEBUG_DESC" the line "[0]" is followed by
   * a DEPRECATED note. Some defaults are not bare values, such as the whole sentence "[true] if
   * the type is ..." in "FORM_BEAN_DYNAMIC_DESC". "ACTION_FORWARD_DESC" and "ACTION_INCLUDE_DESC"
   * carry the same text, so a wording change to one has to be made in both.
   */
  static final Object[][] contents =
  {
    { "STRUTS_STRUCTURE", "Struts Structure" },

    { "ACTION_ATTRIBUTE_DESC", "Name of the request-scope or session-scope attribute that is used to access the ActionForm bean, if it is other than the bean's specified \"name\". Optional if \"name\" is specified, else not valid." },
    { "ACTION_CLASSNAME_DESC", "The fully qualified Java class name of the ActionMapping subclass to use for this action mapping object. Defaults to the type specified by the enclosing <action-mappings> element or to \"org.apache.struts.action.ActionMapping\" if not specified." },
    { "ACTION_FORWARD_DESC", "Module-relative path of the servlet or other resource that will process this request, instead of the Action class specified by \"type\". The path will not be processed through the \"forwardPattern\" attribute that is configured on the \"controller\" element for this module. Exactly one of \"forward\", \"include\", or \"type\" must be specified." },
    { "ACTION_INCLUDE_DESC", "Module-relative path of the servlet or other resource that will process this request, instead of the Action class specified by \"type\". The path will not be processed through the \"forwardPattern\" attribute that is configured on the \"controller\" element for this module. Exactly one of \"forward\", \"include\", or \"type\" must be specified." },
    { "ACTION_INPUT_DESC", "Module-relative path of the action or other resource to which control should be returned if a validation error is encountered. Valid only when \"name\" is specified. Required if \"name\" is specified and the input bean returns validation errors. Optional if \"name\" is specified and the input bean does not return validation errors." },
    { "ACTION_NAME_DESC", "Name of the form bean, if any, that is associated with this action mapping." },
    { "ACTION_PATH_DESC", "The module-relative path of the submitted request, starting with a \"/\" character, and without the filename extension if extension mapping is used.\nNOTE: Do not include a period in your path name, because it will look like a filename extension and cause your Action to not be located." },
    { "ACTION_PARAMETER_DESC", "General-purpose configuration parameter that can be used to pass extra information to the Action object selected by this action mapping." },
    { "ACTION_PREFIX_DESC", "Prefix used to match request parameter names to ActionForm property names, if any. Optional if \"name\" is specified, else not allowed." },
    { "ACTION_ROLES_DESC", "Comma-delimited list of security role names that are allowed access to this ActionMapping object." },
    { "ACTION_SCOPE_DESC", "The context (\"request\" or \"session\") that is used to access the ActionForm bean, if any. Optional if \"name\" is specified, else not valid." },
    { "ACTION_SUFFIX_DESC", "Suffix used to match request parameter names to ActionForm bean property names, if any. Optional if \"name\" is specified, else not valid." },
    { "ACTION_TYPE_DESC", "Fully qualified Java class name of the Action subclass [org.apache.struts.action.Action] that will process requests for this action mapping. Not valid if either the \"forward\" or \"include\" attribute is specified. Exactly one of \"forward\", \"include\", or \"type\" must be specified." },
    { "ACTION_UNKNOWN_DESC", "Set to \"true\" if this object should be configured as the default action mapping for this module. If a request does not match another object, it will be passed to the ActionMapping object with unknown set to \"true\". Only one ActionMapping can be marked as \"unknown\" within a module." },
    { "ACTION_VALIDATE_DESC", "Set to \"true\" if the validate method of the ActionForm bean should be called prior to calling the Action object for this action mapping, or set to \"false\" if you do not want the validate method called.\n[true]" },
    { "ACTION_MAPPINGS_TYPE_DESC", "Fully qualified Java class to use when instantiating ActionMapping objects. If specified, the object must be a subclass of the default class type.\n\nWARNING: For Struts 1.0, this value is ignored. You can set the default implementation class name with the \"mapping\" initialization parameter to the Struts controller servlet." },

    { "CONTROLLER_BUFFERSIZE_DESC", "The size of the input buffer used when processing file uploads.\n[4096]" },
    { "CONTROLLER_CLASSNAME_DESC", "Fully qualified Java class name of the ControllerConfig subclass for this controller object. If specified, the object must be a subclass of the default class.\n[\"org.apache.struts.config.ControllerConfig\"]" },
    { "CONTROLLER_CONTENTTYPE_DESC", "Default content type (and optional character encoding) to be set on each response. May be overridden by the Action, JSP, or other resource to which the request is forwarded.\n[\"text/html\"]" },
    { "CONTROLLER_DEBUG_DESC", "Debugging detail level for this module.\n[0]\nDEPRECATED - Configure the logging detail level in your underlying logging implementation." },
    { "CONTROLLER_FORWARDPATTERN_DESC", "Replacement pattern defining how the \"path\" attribute of a <forward> element is mapped to a context-relative URL when it starts with a slash (and when the contextRelative property is false). This value may consist of any combination of the following:\n- \"$M\" - Replaced by the module prefix of this module\n- \"$P\" - Replaced by the \"path\" attribute of the selected \"forward\" element\n- \"$$\" - Causes a literal dollar sign to be rendered\n- \"$x\" - (Where \"x\" is any character not defined above) Silently swallowed, reserved for future use\nIf not specified, the default forwardPattern is \"$M$P\", which is consistent with the previous behavior of forwards. Since Struts 1.1.\n[\"$M$P\"]" },
    { "CONTROLLER_INPUTFORWARD_DESC", "Set to \"true\" if you want the \"input\" attribute of <action> elements to be the name of a local or global ActionForward, which will then be used to calculate the ultimate URL. Set to \"false\" (the default) to treat the \"input\" parameter of <action> elements as a module-relative path to the resource to be used as the input form. Since Struts 1.1.\n[false]" },
    { "CONTROLLER_LOCALE_DESC", "Set to \"true\" if you want a Locale object stored in the user's session if not already present.\n[true]" },
    { "CONTROLLER_MAXFILESIZE_DESC", "The maximum size (in bytes) of a file to be accepted as a file upload. Can be expressed as a number followed by a \"K\", \"M\", or \"G\", which are interpreted to mean kilobytes, megabytes, or gigabytes, respectively.\n[\"250M\"]" },
    { "CONTROLLER_MEMFILESIZE_DESC", "The maximum size (in bytes) of a file whose contents will be retained in memory after uploading. Files larger than this threshold will be written to some alternative storage medium, typically a hard disk. Can be expressed as a number followed by a \"K\", \"M\", or \"G\", which are interpreted to mean kilobytes, megabytes, or gigabytes, respectively.\n[\"256K\"]" },
    { "CONTROLLER_MULTIPARTCLASS_DESC", "The fully qualified Java class name of the multipart request handler class to be used with this module.\n[\"org.apache.struts.upload.CommonsMultipartRequestHandler\"]" },
    { "CONTROLLER_NOCACHE_DESC", "Set to \"true\" if you want the controller to add HTTP headers for defeating caching to every response from this module.\n[false]" },
    { "CONTROLLER_PAGEPATTERN_DESC", "Replacement pattern defining how the \"page\" attribute of custom tags using it is mapped to a context-relative URL of the corresponding resource. This value may consist of any combination of the following:\n- \"$M\" - Replaced by the module prefix of this module\n- \"$P\" - Replaced by the value of the \"page\" attribute\n- \"$$\" - Causes a literal dollar sign to be rendered\n- \"$x\" - (Where \"x\" is any character not defined above) Silently swallowed, reserved for future use\nIf not specified, the default pagePattern is \"$M$P\", which is consistent with the previous hard coded behavior of URL evaluation for \"page\" attributes.\n[\"$M$P\"]" },
    { "CONTROLLER_PROCESSORCLASS_DESC", "The fully qualified Java class name of the RequestProcessor subclass to be used with this module.\n[\"org.apache.struts.action.RequestProcessor\"]" },
    { "CONTROLLER_TEMPDIR_DESC", "Temporary working directory to use when processing file uploads.\n[{Directory provided by servlet container}]" },

    { "DATA_SOURCE_CLASSNAME_DESC", "The configuration bean for this DataSource object. If specified, the object must be a subclass of the default configuration bean.\n[\"org.apache.struts.config.DataSourceConfig\"]" },
    { "DATA_SOURCE_KEY_DESC", "Servlet context attribute key under which this data source will be stored. Default is the value specified by the string constant defined by Globals.DATA_SOURCE_KEY. The application module prefix (if any) is appended to the key (${key}${prefix}).\n[\"org.apache.struts.Globals.DATA_SOURCE_KEY\"]\n\nNOTE: The application module prefix includes the leading slash, so the default data source for a module named \"foo\" is stored under \"org.apache.struts.action.DATA_SOURCE/foo\"." },
    { "DATA_SOURCE_TYPE_DESC", "Fully qualified Java class name for this data source object. The class must implement DataSource [javax.sql.DataSource], and the object must be configurable entirely from JavaBean properties." },

    { "EXCEPTION_BUNDLE_DESC", "Servlet context attribute for the message resources bundle associated with this handler. The default attribute is the value specified by the string constant declared at Globals.MESSAGES_KEY.\n[\"org.apache.struts.Globals.MESSAGES_KEY\"]" },
    { "EXCEPTION_CLASSNAME_DESC", "The configuration bean for this ExceptionHandler object. If specified, className must be a subclass of the default configuration bean [\"org.apache.struts.config.ExceptionConfig\"]." },
    { "EXCEPTION_HANDLER_DESC", "Fully qualified Java class name for this exception handler.\n[\"org.apache.struts.action.ExceptionHandler\"]" },
    { "EXCEPTION_KEY_DESC", "The key to use with this handler's message resource bundle that will retrieve the error message template for this exception." },
    { "EXCEPTION_PATH_DESC", "The module-relative URI to the resource that will complete the request/response if this exception occurs." },
    { "EXCEPTION_SCOPE_DESC", "The context (\"request\" or \"session\") that is used to access the ActionError object [\"org.apache.struts.action.ActionError\"] for this exception." },
    { "EXCEPTION_TYPE_DESC", "Fully qualified Java class name of the exception type to register with this handler." },

    { "FORWARD_CLASSNAME_DESC", "Fully qualified Java class name of the ActionForward subclass to use for this object.\n[\"org.apache.struts.action.ActionForward\"]" },
    { "FORWARD_CONTEXT_RELATIVE_DESC", "Set this to \"true\" if, in a modular application, the path attribute starts with a slash \"/\" and should be considered relative to the entire web application rather than the module. Since Struts 1.1.\n[false]" },
    { "FORWARD_NAME_DESC", "The unique identifier for this forward. Referenced by the Action object at runtime to select - by its logical name - the resource that should complete the request/response." },
    { "FORWARD_PATH_DESC", "The module-relative or context-relative path to the resource that is encapsulated by the logical name of this ActionForward. If the path is to be considered context-relative when used in a modular application, then the contextRelative attribute should be set to \"true\". This value should begin with a slash (\"/\") character." },
    { "FORWARD_REDIRECT_DESC", "Set to \"true\" if a redirect instruction should be issued to the user-agent so that a new request is issued for this forward's resource. If \"true\", RequestDispatcher.Redirect is called. If \"false\", RequestDispatcher.forward is called instead.\n[false]" },

    { "FORM_BEAN_CLASSNAME_DESC", "The configuration bean for this form bean object. If specified, the object must be a subclass of the default configuration bean.\n[\"org.apache.struts.config.FormBeanConfig\"]" },
    { "FORM_BEAN_DYNAMIC_DESC", "Set this attribute to \"true\" only if the form bean type is a DynaActionForm subclass of your own. If the type is the default DynaActionForm or a conventional ActionForm subclass, this attribute may be left out.\n[true] if the type is \"org.apache.struts.action.DynaActionForm\", otherwise [false]\nDEPRECATED - This is now determined dynamically from the implementation class given." },
    { "FORM_BEAN_NAME_DESC", "The unique identifier for this form bean. Referenced by the <action> element to specify which form bean to use with its request." },
    { "FORM_BEAN_TYPE_DESC", "Fully qualified Java class name of the ActionForm subclass to use with this form bean." },
    { "FORM_BEANS_TYPE_DESC", "Fully qualified Java class to use when instantiating ActionFormBean objects. If specified, the object must be a subclass of the default class type.\nDEPRECATED.\n\nWARNING: For Struts 1.0, this value is ignored. You can set the default implementation class name with the \"formBean\" initialization parameter to the Struts controller servlet." },

    { "FORM_PROPERTY_CLASSNAME_DESC", "The configuration bean for this form property object. If specified, the object must be a subclass of the default configuration bean.\n[\"org.apache.struts.config.FormPropertyConfig\"]" },
    { "FORM_PROPERTY_INITIAL_DESC", "String representation of the initial value for this property. If not specified, primitives will be initialized to zero and objects initialized to the zero-argument instantiation of that object class. For example, Strings will be initialized to \"\"." },
    { "FORM_PROPERTY_NAME_DESC", "The name of the JavaBean property described by this element." },
    { "FORM_PROPERTY_SIZE_DESC", "The number of array elements to create if the value of the \"type\" attribute specifies an array, but there is no value specified for the \"initial\" attribute." },
    { "FORM_PROPERTY_TYPE_DESC", "Fully qualified Java class name of the field underlying this property, optionally followed by \"[]\" to indicate that the field is indexed." },

    { "GLOBAL_FORWARDS_TYPE_DESC", "Fully qualified Java class to use when instantiating ActionForward objects. If specified, the object must be a subclass of the default class type.\nDEPRECATED.\n\nWARNING: For Struts 1.0, this value is ignored. You can set the default implementation class name with the \"forward\" initialization parameter to the Struts controller servlet." },

    { "MESSAGE_RESOURCES_CLASSNAME_DESC", "The configuration bean for this message resources object. If specified, the object must be a subclass of the default configuration bean.\n[\"org.apache.struts.config.MessageResourcesConfig\"]" },
    { "MESSAGE_RESOURCES_FACTORY_DESC", "Fully qualified Java class name of the MessageResourcesFactory subclass to use for this message resources object." },
    { "MESSAGE_RESOURCES_KEY_DESC", "Servlet context attribute under which this message resources bundle will be stored. The default attribute is the value specified by the string constant at [Globals.MESSAGES_KEY]. The application module prefix (if any) is appended to the key (${key}${prefix}).\n[org.apache.struts.Globals.MESSAGES_KEY]\nNOTE: The application module prefix includes the leading slash, so the default message resource bundle for a module named \"foo\" is stored under \"org.apache.struts.action.MESSAGE/foo\"." },
    { "MESSAGE_RESOURCES_NULL_DESC", "Set to \"true\" if you want the message resources to return a null string for unknown message keys, or \"false\" to return a message with the bad key value.\n[true]" },
    { "MESSAGE_RESOURCES_PARAMETER_DESC", "Configuration parameter to be passed to the createResources method of the factory object." },

    { "PLUG_IN_CLASSNAME_DESC", "Fully qualified Java class name of the plug-in class; must implement [\"org.apache.struts.action.PlugIn\"]." },

    { "SET_PROPERTY_PROPERTY_DESC", "Name of the JavaBeans property whose setter method will be called." },
    { "SET_PROPERTY_VALUE_DESC", "String representation of the value to which this property will be set, after suitable type conversion." }
  };
}
