/*
 * Registers Tiles definitions files with the IDE when the add-in starts. It sets up the Tiles DTD
 * for validation and entity lookup, a metadata provider built from a bundled TilesMetadata.xml,
 * the mapping of the tiles-definitions root element to TilesDefinitionsNode, editor and
 * document-type entries, and a copy listener. All of this work happens in initialize, while
 * shutdown does nothing and canShutdown always allows shutdown. Steps that depend on an optional
 * service, such as the XML editor add-in, the editor manager or the compiler, are skipped when
 * that service is absent.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.io.File;
import java.net.URL;

import oracle.adfdt.controller.struts.addin.StrutsCheckSyntaxPlugin;
import oracle.adfdt.controller.struts.addin.StrutsCopyListener;
import oracle.adfdt.controller.struts.addin.StrutsLayout;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

public class TilesAddin implements Addin
{

  /**
   * Key under which the Tiles metadata provider is registered with the MetadataRegistry, so other
   * code can look the provider up by this id.
   */
  public static final String TILES_METADATA_PROVIDER_ID = "TILES__METADATA";

  /**
   * Layout name passed with the preferred layout listener for Tiles nodes.
   */
  private static final String LAYOUT_NAME = "XML";

  /**
   * Provider built in initialize. It remains null if the metadata file could not be created.
   */
  private static StandaloneMetadataProvider sProvider;

  /**
   * Register the new node type associations in the various IDE places.
   * 
   * @see oracle.ide.Addin#initialize()
   */
  public void initialize()
  {
    // make sure we have dtd info set up.
    registerTilesDtd();
    // The metadata file sits beside this class on the class path. The provider chains to the
    // registry's base provider, so base metadata stays available through it.
    URL url = TilesAddin.class.getResource("TilesMetadata.xml");

    try
    {
      StandaloneMetadataFile file = OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url);
      StandaloneMetadataFileRegistry registry = new StandaloneMetadataFileRegistry();
      registry.addStandaloneMetadataFile(file);
      sProvider = new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),
              registry);
      MetadataRegistry.getInstance().registerMetadataProvider(TILES_METADATA_PROVIDER_ID, sProvider);
    }
    catch (StandaloneMetadataFileException smfe)
    {
      // A bad metadata file is reported to the user and initialization continues, so the later
      // registrations still happen.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), smfe);
    }

    // register the root element for all tiles-def files
    XMLRecognizer.mapRootElementToClass("tiles-definitions", TilesDefinitionsNode.class);

    XMLEditorAddin xmlAddin = (XMLEditorAddin)AddinManager.getAddinManager().getAddin(XMLEditorAddin.class);
    EditorManager editorManager = EditorManager.getEditorManager();

    // Without the XML editor add-in or an editor manager, Tiles files get no editor registration,
    // document info or layout listener, but the root element mapping above still applies.
    if (editorManager != null && xmlAddin != null)
    {
      XMLEditorAddin.register(TilesDefinitionsNode.class, ".xml", null, false);
      Recognizer.registerDocumentInfo(TilesDefinitionsNode.class,
                                      new DocumentInfo(TilesArb.getString(TilesArb.TILES_FILE_TYPE),
                                                       TilesArb.getInstance(), 0));

      // Register the layout listener with the node type.
      editorManager.registerPreferredLayoutListener(TilesDefinitionsNode.class, xmlAddin.getEditorClass(),
                                                    LAYOUT_NAME, StrutsLayout.getInstance());
    }

    // register the copy listener so that copy of open nodes works
    if (oracle.ide.compiler.Compiler.getCompiler() != null)
    {
      oracle.ide.compiler.Compiler.getCompiler().addCopyListener(new StrutsCopyListener(TilesDefinitionsNode.class));
    }

  }

  // Must be implemented for an Addin, but not used
  public void shutdown()
  {
  }

  // Must be implemented for an Addin, but not used
  public boolean canShutdown()
  {
    return true;
  }

  /**
   * Looks for the Tiles 1.1 DTD under the Oracle home. When that file is missing, neither DTD
   * validation nor the custom syntax check is registered for Tiles nodes.
   */
  private void registerTilesDtd()
  {
    File home = new File(Ide.getOracleHomeDirectory());
    File dtd = new File(home, "jakarta-struts/lib/tiles-config_1_1.dtd");
    if (dtd.exists())
    {
      URL dtdUrl = URLFactory.newFileURL(dtd);
      //  struts library syntax checker
      CheckSyntaxController.registerForDTDValidation(TilesDefinitionsNode.class, dtdUrl);
      CheckSyntaxController.registerForCustomValidation(TilesDefinitionsNode.class,
                                                        new StrutsCheckSyntaxPlugin(TilesDefinitionsNode.class));
      try
      {
        // Registers the DTD's system id with the local file, then maps the public id to that
        // system id, so documents declaring either one resolve to the local copy. If the system id
        // is already registered, the exception also skips the public id registration and is then
        // ignored.
        DtdRegistry.registerSystemId("http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd", dtdUrl, true,
                                     true);
        DtdRegistry.registerPublicId("-//Apache Software Foundation//DTD Tiles Configuration 1.1//EN",
                                     "http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd");
      }
      // if already registered
      catch (DtdRegistry.DuplicateSystemIdException e)
      {
      }
    }
  }
}
