/*
 * An IDE source node for Tiles definitions XML files. It builds its XML model as a
 * TilesDefinitionsModel using metadata registered under a fixed key, attaches the Tiles 1.1 DTD to
 * its grammar provider, and adds a dependency metadata resource to its indexing URLs. Both
 * accessors for the root element read it under the model's read lock and accept it only when it is
 * named tiles-definitions. The constructor replaces the inherited attribute flags with a fixed
 * set.
 */
package oracle.adfdt.controller.struts.tiles.navigator;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.tiles.addin.TilesArb;
import oracle.adfdt.controller.struts.tiles.model.TilesDefinitions;
import oracle.adfdt.controller.struts.tiles.model.impl.TilesDefinitionsImpl;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.ElementAttributes;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.w3c.dom.Element;

public class TilesDefinitionsNode extends XMLSourceNode {
    public TilesDefinitionsNode() {
      super();
      // Replaces whatever attribute flags the superclass set with the fixed set defined in
      // updateAttributes.
      updateAttributes();
    }
   /**
   * Wraps the tiles-definitions root element in a TilesDefinitions instance,
   * or returns null if the document has no such root element.
   */
  public TilesDefinitions findTilesDefinitions(JDevXmlContext xmlContext) {
    XmlModel model = xmlContext.getModel();
     Element e = findTilesDefinitionsElement( model );
     if ( e != null )
        return new TilesDefinitionsImpl( model , e );
     return null;
  }
     /**
      * Unlike findTilesDefinitions, this never returns null: when the root is missing or has
      * another name, the null element makes TilesDefinitionsImpl create and append a
      * tiles-definitions root.
      */
     public TilesDefinitions getTilesDefinitions (JDevXmlContext xmlContext){
       return new TilesDefinitionsImpl( xmlContext.getModel(), findTilesDefinitionsElement(xmlContext.getModel()));
     }
  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext) {
    // The cast requires the superclass provider to be an XmlInstanceGrammarProvider, since setDTD
    // is called on it.
    XmlInstanceGrammarProvider gp = (XmlInstanceGrammarProvider)super.createGrammarProvider(xmlContext);
    try {
     // The DTD is looked up by root element name and system identifier; if the lookup returns null
     // or throws, the provider is returned without a DTD.
     Grammar grammar =
         DtdRegistry.getGrammarDefinition(null, "tiles-definitions", 
                                           "http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd");
      if ( grammar != null )
         gp.setDTD(grammar);

    } catch (IOException ie) {
    } catch (Exception e ) {
    }
    return gp;
}

  protected XmlModel createXmlModel(JDevXmlContext context, 
                                    MetadataProvider metaDataProvider) {
    // The context is ignored; each model is built only from the given metadata provider.
    return new TilesDefinitionsModel(metaDataProvider);
  }

  /**
   * Adds nothing to XmlModel beyond giving this node's models their own type.
   */
  private class TilesDefinitionsModel extends XmlModel{
    public TilesDefinitionsModel(MetadataProvider metaDataProvider){
      super(metaDataProvider);
    }
  }
  
  protected MetadataProvider createMetadataProvider(JDevXmlContext context,
                                                    boolean isSourceModel) {
    // The same registry key is used regardless of context or isSourceModel.
    return MetadataRegistry.getInstance().getMetadataProvider("TILES__METADATA");
  }
  
  /**
   * Navigator icon, loaded on first use.
   */
  public  Icon TILES_ICON;
  
  /**
   * The icon field belongs to each instance, so every node loads the icon once on its first call
   * and reuses it afterwards.
   */
  public Icon getIcon() {
    if (TILES_ICON == null) {
      TILES_ICON = TilesArb.getIcon(TilesArb.TILES_ICON);
    }
    return TILES_ICON;
  }

   /**
    * Returns null for a null model, a document with no root, or a root with any name other than
    * tiles-definitions.
    */
   private Element findTilesDefinitionsElement( XmlModel model ) {
      if ( model == null )
          return null;
     Element e = null;
     try{
       // Only the root lookup happens under the lock, and the finally block releases it on both
       // return paths.
       model.acquireReadLock();
       e = model.getDocument().getDocumentElement();
       if ( e == null || !e.getNodeName().equals("tiles-definitions"))
          return null;
       return e;
     }
     finally{
       model.releaseReadLock();
     }
     
   }
  
    /**
     * Merges the superclass URLs with the dependency metadata resource, which is resolved through
     * the thread's context class loader and skipped when not found.
     */
    public List<URL> getIndexingMetadataURLS() {
        List<URL> urls = new ArrayList<URL>();
        urls.addAll( super.getIndexingMetadataURLS());
        URL url = Thread.currentThread().getContextClassLoader().getResource( XDF_METADATA_PATH);
        if ( url != null )
           urls.add( url );
        return urls;
    }

  private void updateAttributes() {
    // Clearing first ensures that only the listed flags remain set.
    getAttributes().clear();
    getAttributes().set(ElementAttributes.SAVEABLE      |
                          ElementAttributes.CLOSEABLE   |
                        ElementAttributes.BUILDABLE     |
                          ElementAttributes.DELETEABLE  |
                          ElementAttributes.PRINTABLE   |
                          ElementAttributes.DEPLOYABLE  |
                          ElementAttributes.RENAMEABLE);
  }

      /**
       * Classpath resource path resolved in getIndexingMetadataURLS.
       */
      private static final String XDF_METADATA_PATH = 
         "oracle/adfdt/controller/struts/tiles/addin/TilesDependencyMetadata.xml"; //  NOI18N
}
