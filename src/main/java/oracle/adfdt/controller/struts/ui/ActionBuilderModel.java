package oracle.adfdt.controller.struts.ui;

import java.lang.reflect.Modifier;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.util.ProjectState;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassSourceModel;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Builder model for a Struts Action class. It takes the package and class name from the edited
 * action's type and the default name from the action's path. When the builder finishes, it writes
 * the generated class name back as the action's type.
 */
public class ActionBuilderModel extends ClassBuilderModel
{
    public ActionBuilderModel(Context context)
    {
        super(context);
        // sAction is read right after super(context) but is assigned only in
        // initializeFromContext. If that has not run, it is null and the superclass defaults for
        // package and class name stay.
        String type = null;
        if (sAction != null)
        {
            type = sAction.getType();
        }
        if (Utils.isDefined(type))
        {
            // "a.b.LoginAction" gives dot 3, package "a.b" and class "LoginAction". A leading dot
            // (dot 0) or no dot (-1) keeps the whole type as the class name.
            int dot = type.lastIndexOf(".");
            if (dot > 0)
            {
                String packg = type.substring(0, dot);
                setPackage(packg);
                setClassName(type.substring(dot + 1));
            }
            else
            {
                setClassName(type);
            }
        }
        // Needs sProjectState, which only initializeFromContext assigns.
        updateLibraries();
    }

    /**
      * Override createSourceModel to return our implementation which will
      * be used to generate the default filename based on the class name.
      */
    protected SourceModel createSourceModel()
    {
        return new ActionClassSourceModel();
    }

    /**
     * Override initializeFromContext so we can set our base classes to what
     * our context holds, in case we are editing an existing ActionClass.
     */
    @Override
    protected void initializeFromContext(Context context)
    {
        // The context must carry this property, because getType() is called on the result without
        // a null check.
        sAction = (Action)context.getProperty("oracle.adfdt.controller.struts.ui.ActionBuilder.ACTION");
        String actionClass = sAction.getType();
        sProjectState = new ProjectState(context.getProject());
        // if the action is a base type, then set up that baseclass as our default.
        if (actionClass != null && 
            actionClass.length() > 0 && 
            baseClasses.contains(actionClass))
        {
            // If the action's type is one of the known base classes, the choice narrows to that
            // one class. Any other type, including a user class, offers every entry of
            // baseClasses.
            BASE_CLASSES = new String[] { actionClass };
        }
        else
        {
            BASE_CLASSES = (String[])baseClasses.toArray(new String[0]);
        }
        // BASE_CLASSES is chosen before the superclass call, so anything read through
        // getDefaultBaseClasses during that call sees this choice.
        super.initializeFromContext(context);
    }

    public String getBuilderType()
    {
        return DialogArb.getString(DialogArb.ACTION_DIALOG_TITLE);
    }

    /**
    * Add the struts and servlet libraries to the project.
    */
    protected void updateLibraries()
    {
        JProjectLibraries.getInstance(
            getProject()).addLibrary("Struts Runtime");
        JProjectLibraries.getInstance(
            getProject()).addLibrary("Servlet Runtime");
        sProjectState.sendChangeNotifications();
    }

    protected boolean isSuperclassEditable()
    {
        return true;
    }

    protected String getDefaultBaseClass()
    {
        // Index 0 is the default. Every array assigned to BASE_CLASSES has at least one entry.
        return getDefaultBaseClasses()[0];
    }

    protected String[] getDefaultBaseClasses()
    {
        if (BASE_CLASSES == null)
        {
            return new String[] { "org.apache.struts.action.Action" };
        }
        return BASE_CLASSES;
    }

    /**
      * @return a default class name based on the action path.
      */
    protected String getBaseName()
    {
        // "Action" is the fallback when no action is being edited or its path is empty. It
        // already ends with the suffix, so it passes through unchanged.
        String name = "Action";
        if ((sAction != null) && Utils.isDefined(sAction.getPath()))
        {
            name = sAction.getPath();
        }
        // now adjust the name to conform to what we expect
        // remove every /
        // capitalize the first letter.
        // append the Action suffix if not already there.
        if (Utils.isDefined(name))
        {
            // Example: path "/login" becomes "login" before toJavaClassName. If that returns
            // "login", the result below is "LoginAction".
            name = name.replaceAll("/", "");
            name = Utils.toJavaClassName(name);
        }

        if (!name.endsWith(CLASSNAME_SUFFIX) &&
            !CLASSNAME_SUFFIX.equals(name))
        {
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
            name += CLASSNAME_SUFFIX;
        }
        // Capitalize again, because names that already end in the suffix skip the capitalization
        // above.
        char[] array = name.toCharArray();
        array[0] = Character.toUpperCase(array[0]);
        name = new String(array);
        return name.trim();
    }

    /**
     * Inject all of our necessary imports.
     */
    protected void addImports(SourceFile file)
    {
        SourceUtils.addImport(file, "java.io.IOException");
        SourceUtils.addImport(file, "javax.servlet.ServletException");
        SourceUtils.addImport(file, "javax.servlet.http.HttpServletRequest");
        SourceUtils.addImport(file, "javax.servlet.http.HttpServletResponse");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionForm");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionForward");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionMapping");
    }

    protected void addMethods(SourceClass cls)
    {
        // Generates an execute method that returns the "success" forward.
        SourceMethod mth =
          SourceUtils.addMethod(cls, "ActionForward", "execute", Modifier.PUBLIC);
        SourceUtils.addMethodParameter(mth, "ActionMapping", "mapping");
        SourceUtils.addMethodParameter(mth, "ActionForm", "form");
        SourceUtils.addMethodParameter(mth, "HttpServletRequest", "request");
        SourceUtils.addMethodParameter(mth, "HttpServletResponse", "response");
        SourceUtils.addThrows(mth, "IOException");
        SourceUtils.addThrows(mth, "ServletException");
        SourceBlock block = mth.getBlock();
        SourceUtils.addReturn(block, "mapping.findForward( \"success\")");
        // Doc text is added only when the method has none, so an existing doc comment is kept as
        // is.
        SourceDocComment newComment = (SourceDocComment)mth.getDocComment();
        if (newComment == null)
        {
            newComment =
                    (SourceDocComment)SourceUtils.addDocComment(mth,
                                                                "This is the main action called from the Struts framework.");
            SourceUtils.addDocTag(newComment, "@param mapping", "The ActionMapping used to select this instance.");
            SourceUtils.addDocTag(newComment, "@param form",
                                  "The optional ActionForm bean for this request.");
            SourceUtils.addDocTag(newComment, "@param request", "The HTTP Request we are processing.");
            SourceUtils.addDocTag(newComment, "@param response", "The HTTP Response we are processing.");
        }
    }

    /**
     * Generate the class and add our default methods and imports.
     */
    @Override
    protected void generate(SourceFile file, SourceClass cls)
    {
        // The superclass builds the class first. The imports and the execute method are then added
        // to that generated source.
        super.generate(file, cls);
        addImports(file);
        addMethods(cls);
    }

    /**
     * After we are finished creating the source model we want to update
     * the action's type to the generated class.
     * @param node the node selected in the navigator
     */
    @Override
    protected void postProcess(Node node)
    {
        super.postProcess(node);
        String className = getQualifiedClassName();
        // Only a non-null action gets the new type. The value written is the package-qualified
        // name.
        if (sAction != null)
        {
            sAction.setType(className);
        }
    }

    /**
     * Returns the shared static list itself, so a caller's changes affect every builder.
     */
    public static final List getActionClassNames()
    {
        return baseClasses;
    }

    /**
     * Set by initializeFromContext. This field has no initializer, so the value assigned while the
     * superclass constructor runs survives. Until then, getDefaultBaseClasses offers the plain
     * Action class.
     */
    private String[] BASE_CLASSES;

    /**
     * This field has no initializer, so a value assigned while the superclass constructor runs
     * survives. Fields with initializers are set again once the superclass constructor returns.
     */
    private Action sAction;
    private ProjectState sProjectState;

    /**
     * Source model whose default file name is the base name passed in. This replaces whatever name
     * the superclass derived.
     */
    private class ActionClassSourceModel extends ClassSourceModel
    {
        @Override
        public void generateDefaultFileName(String baseName)
        {
            super.generateDefaultFileName(baseName);
            setFileName(baseName);
        }
    }

    /**
     * Order matters: when the whole list is offered, the first entry is the default base class.
     */
    private static final List baseClasses = new ArrayList(6);
    private static final String CLASSNAME_SUFFIX = "Action";

    static
    {
        baseClasses.add("org.apache.struts.action.Action");
        baseClasses.add("org.apache.struts.actions.ForwardAction");
        baseClasses.add("org.apache.struts.actions.DispatchAction");
        baseClasses.add("org.apache.struts.actions.IncludeAction");
        baseClasses.add("org.apache.struts.actions.LookupDispatchAction");
        baseClasses.add("org.apache.struts.actions.SwitchAction");
    }

}
