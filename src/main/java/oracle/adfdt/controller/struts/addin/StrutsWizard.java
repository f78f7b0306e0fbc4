package oracle.adfdt.controller.struts.addin;

import java.awt.Image;
import java.net.URL;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * This class represents a file wizard for creating Struts Configuration files.
 * It overrides a number of methods on a default FileBuilder in order to configure
 * the wizards appearance and behavior.
 */
public class StrutsWizard extends FileBuilder 
{
  // key for the help topic
  private static final String _helpId = 
    "f1_strutsconfigfilenew_html";

  /**
   * Overrides FileBuilder.invoke().
   * Unregisters the Struts technology listener while the wizard runs and
   * registers it again afterwards.
   */
  public boolean invoke(Context context)
  {
    // The same listener instance is removed for the life of the wizard and registered again after
    // super.invoke returns.
    JProjectTechnologyNotifier.unregisterTechnologyListener("Struts", StrutsTechnologyListener.getInstance());
    boolean ok = super.invoke(context);
    JProjectTechnologyNotifier.registerTechnologyListener("Struts", StrutsTechnologyListener.getInstance());
    return ok;
  }
  
  /**
   * Overrides FileBuilder.
   * Builds the WizardPanel that is then used by the Wizard.
   */
  protected BaliWizardPanel buildPanel(Context context, BaliWizardState wizardState)
  {
    // Options for multiple files are shown only when the project already has at least one Struts
    // config file. A null list counts as none.
    boolean showOptionsForMultipleFiles = false;
    Project project = context.getProject();
    List<URL> urls = Utils.findStrutsConfigURLs(project);
    if (urls != null && !urls.isEmpty())
      showOptionsForMultipleFiles = true;
    // The F1 topic is registered on each newly built panel.
    StrutsConfigFilePanel panel =
      new StrutsConfigFilePanel(showOptionsForMultipleFiles);
      
      // register the F1 help topic for the panel
      HelpSystem.getHelpSystem().registerTopic(panel, getHelpID());
      return panel;
  }

  /**
   * Overrides FileBuilder
   */
  public Icon getIcon()
  {
    return STRUTS_ICON;
  }

  /**
   * Overrides FileBuilder
   */
  public String getShortLabel()
  {
    return AddinArb.getString(AddinArb.STRUTS_ITEM_NAME);
  }

  /**
   * Overrides FileBuilder
   */
  public String getLongLabel()
  {
    return AddinArb.getString(AddinArb.STRUTS_ITEM_DESC);
  }

  /**
   * Overrides FileBuilder
   */
  protected String _getTitleString()
  {
    return AddinArb.getString(AddinArb.STRUTS_CONFIG_FILE_TITLE);
  }

  /**
   * Overrides FileBuilder
   */
  protected String getHeaderDescription()
  {
    return AddinArb.getString(AddinArb.STRUTS_ITEM_HEADER_DESC);
  }

  /**
   * Overrides FileBuilder
   */
  protected Image getHeaderImage()
  {
    return OracleIcons.toImage(OracleIcons.getIcon("header/struts.png"));
  }
  
  /**
   * Builds a struts config file model associated with the context passed in.
   * @param context the Context from which the file is generated.
   */
  protected AbstractBuilderModel _buildModel(Context context)
  {
    // A new model is built for every call, bound to the given context.
    return new StrutsConfigFileModel(context);
  }

  /**
   * Overrides FileBuilder.
   * @return helpID the string key object
   */
  protected String getHelpID()
  {
    // This is the key used for the F1 help registration in buildPanel.
    return _helpId;
  }
  
  /**
   * Icon of the Struts configuration file wizard.
   */
  public static final Icon STRUTS_ICON = AddinArb.getIcon(AddinArb.STRUTS_ICON);
}
