/*
 * Builds a Struts ActionForm subclass through the class builder, then records the generated class
 * in the Struts configuration. A caller first runs the static initialize to set the project,
 * action and form bean that every instance shares. The constructor then pre-fills the package and
 * class name from the form bean's type and adds the runtime libraries. generate adds reset and
 * validate methods with their imports, and captures the qualified class name and the bean name
 * from the combo box. postProcess writes that pair back, either as a form-bean entry plus the
 * action's name, or as the existing form bean's type.
 */
package oracle.adfdt.controller.struts.ui;

import java.lang.reflect.Modifier;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.ProjectState;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;

public class ActionFormBuilderModel extends ClassBuilderModel
{
    public ActionFormBuilderModel(Context context, JComboBox nameFldCombo)
    {
        super(context);

        mContext = context;

        // sFormBean comes from the last initialize call, so that call must come before
        // construction; updateLibraries below also reads the sProject and sProjectState it sets.
        if (sFormBean != null)
        {
            String type = sFormBean.getType();
            if (Utils.isDefined(type))
            {

                // Splits on the last dot, so "com.x.MyForm" gives package "com.x" and class
                // "MyForm"; a type with no dot, or only a leading dot, becomes the class name
                // whole.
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
        }

        mNameFldCombo = nameFldCombo;
        // Editable so the user can type a new form bean name rather than only pick a listed one;
        // generate reads the selection back.
        mNameFldCombo.setEditable(true);
        updateLibraries();

        // explicitly disallow overwrite of existing files.
        setClearExistingFiles(false);
    }


    /**
     * Static state shared by all builder instances; each call replaces whatever the previous call
     * set.
     */
    protected static void initialize(Project project, Action action, FormBean formBean, String module)
    {
        sAction = action;
        sFormBean = formBean;
        sProject = project;
        sModule = module;
        sProjectState = new ProjectState(project);
    }

    protected boolean isSuperclassEditable()
    {
        return true;
    }

    protected String getDefaultBaseClass()
    {
        // The first entry of baseClasses, which is the plain ActionForm class.
        return getDefaultBaseClasses()[0];

    }

    protected String[] getDefaultBaseClasses()
    {
        // Builds a fresh array from the list on each call, so callers cannot change the shared
        // list through it.
        return (String[])baseClasses.toArray(new String[0]);

    }

    public String getBuilderType()
    {
        return DialogArb.getString(DialogArb.ACTION_FORM_DIALOG_TITLE);
    }

    protected void updateLibraries()
    {
        // Adds three runtime libraries to the project set by initialize, then sends change
        // notifications for the project.
        JProjectLibraries.getInstance(
            sProject).addLibrary("Struts Runtime");
        JProjectLibraries.getInstance(
            sProject).addLibrary("Servlet Runtime");
        JProjectLibraries.getInstance(
            sProject).addLibrary("ADF Controller Runtime");
        sProjectState.sendChangeNotifications();
    }

    /**
      * @return the default base name for the class.
      */
    protected String getBaseName()
    {
        // A fixed name, unlike the action builder, so it never depends on the action path.
        return "ActionForm";
    }

    /**
     * After we have generated the source there is some house cleaning that we
     * need to do to ensure we have all the right imports and to guess at what bean
     * type and name we are going to generate in the struts-config.xml file.
     */
    @Override
    protected void generate(SourceFile file, SourceClass cls)
    {
        // Runs first so the class exists before imports and methods are added; the four imports
        // cover the types used in the reset and validate signatures.
        super.generate(file, cls);
        SourceUtils.addImport(file, "javax.servlet.http.HttpServletRequest");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionErrors");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionForm");
        SourceUtils.addImport(file, "org.apache.struts.action.ActionMapping");
        _addResetMethod(cls);
        _addValidateMethod(cls);
        // Kept for postProcess; the bean name is captured only when an action is set, and whether
        // it is set decides which branch postProcess takes.
        mBeanType = cls.getQualifiedName();
        if (sAction != null)
        {
            mBeanName = (String)mNameFldCombo.getSelectedItem();
        }
    }

    private void _addResetMethod(SourceClass cls)
    {
        // Generates a reset method that delegates to the superclass.
        SourceMethod resetMth =
          SourceUtils.addMethod(cls, "void", "reset", Modifier.PUBLIC);
        SourceUtils.addMethodParameter(resetMth, "ActionMapping", "mapping");
        SourceUtils.addMethodParameter(resetMth, "HttpServletRequest",
                                       "request");
        SourceBlock block = resetMth.getBlock();
        // The generated body only calls the superclass, so the method compiles while leaving the
        // logic for the user to add.
        SourceUtils.addExpressionStatement(block, "super.reset( mapping, request)");
        SourceDocComment newComment = (SourceDocComment)resetMth.getDocComment();
        if (newComment == null)
        {
            newComment =
                    (SourceDocComment)SourceUtils.addDocComment(resetMth, "Reset all properties to their default values.");
            SourceUtils.addDocTag(newComment, "@param mapping", "The ActionMapping used to select this instance.");
            SourceUtils.addDocTag(newComment, "@param request", "The HTTP Request we are processing.");
        }
    }

    private void _addValidateMethod(SourceClass cls)
    {
        // Generates a validate method that returns the superclass result.
        SourceMethod validateMth =
          SourceUtils.addMethod(cls, "ActionErrors", "validate", Modifier.PUBLIC);
        SourceUtils.addMethodParameter(validateMth, "ActionMapping", "mapping");
        SourceUtils.addMethodParameter(validateMth, "HttpServletRequest",
                                       "request");
        SourceBlock block = validateMth.getBlock();
        // Returns the superclass result unchanged, which keeps the generated class compiling under
        // the ActionErrors return type.
        SourceUtils.addReturn(block, "super.validate( mapping, request)");
        SourceDocComment newComment = (SourceDocComment)validateMth.getDocComment();
        if (newComment == null)
        {
            newComment =
                    (SourceDocComment)SourceUtils.addDocComment(validateMth, "Validate all properties to their default values.");
            SourceUtils.addDocTag(newComment, "@param mapping", "The ActionMapping used to select this instance.");
            SourceUtils.addDocTag(newComment, "@param request", "The HTTP Request we are processing.");
            SourceUtils.addDocTag(newComment, "@return ActionErrors", "A list of all errors found.");
        }
    }


    /**
     * After we are finished creating the source model we want to update our
     * ActionForm back-pointer.
     * @param node the node selected in the navigator
     */
    @Override
    protected void postProcess(Node node)
    {
        super.postProcess(node);
        // Trimming turns " myForm " into "myForm"; a null name skips the config branch and falls
        // to the form bean branch.
        if (mBeanName != null)
        {
            mBeanName = mBeanName.trim();
        }
        // Falls back to the plain ActionForm type when generation left no class name.
        if (!Utils.isDefined(mBeanType))
        {
            mBeanType = "org.apache.struts.action.ActionForm";
        }
        if (mBeanName != null)
        {
            JDevXmlContext xmlContext =
                JDevXmlContext.getXmlContext(getContext());
            XMLSourceNode xmlNode = xmlContext.getIdeDocument();
            // The instanceof test also rejects null; any other kind of document leaves both the
            // config and the action unchanged.
            if (xmlNode != null && xmlNode instanceof StrutsConfigNode)
            {
                StrutsConfig config =
                    ((StrutsConfigNode)xmlNode).getStrutsConfig(sProject);
                FormBeans formBeans = config.getFormBeans();
                // The action's name is set even when it is blank, while a form-bean entry is
                // written only for a non-empty name.
                sAction.setName(mBeanName);
                if (!"".equals(mBeanName))
                {
                    // Example: name "myForm" with no matching entry adds form bean ("myForm",
                    // "com.x.MyForm"); an existing entry only has its type replaced, so no
                    // duplicate is created.
                    FormBean formBean =
                        formBeans.findFormBean(mBeanName);
                    if (formBean == null)
                    {
                        formBeans.addFormBean(mBeanName, mBeanType);
                    }
                    else
                    {
                        formBean.setType(mBeanType);
                    }
                }
            }
        }
        else if (sFormBean != null)
        {
            // Reached when no bean name was captured; the form bean passed to initialize then
            // takes the generated type.
            sFormBean.setType(mBeanType);
        }
    }

    public static final List getFormClassNames()
    {
        // Returns the shared static list itself, not a copy.
        return baseClasses;
    }

    private JComboBox mNameFldCombo;
    private String mBeanType;
    private String mBeanName;
    private Context mContext;

    protected static Project sProject;
    private static Action sAction;
    private static FormBean sFormBean;
    private static String sModule;

    private static ProjectState sProjectState;


    /**
     * Order matters here, because index 0 becomes the default base class.
     */
    private static final List baseClasses = new ArrayList(3);

    static
    {
        baseClasses.add("org.apache.struts.action.ActionForm");
        baseClasses.add("org.apache.struts.action.DynaActionForm");
        baseClasses.add("org.apache.struts.validator.DynaValidatorActionForm");
    }

}
