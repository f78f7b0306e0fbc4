/*
 * Wraps a tiles-definitions element and lets callers list its definition children, look one up by
 * name, or add a new one. When constructed with a null element, it creates a tiles-definitions
 * root and appends it to the document. Each change runs in a model transaction. The transaction
 * commits only when createChild returns an element and rolls back otherwise. After a rollback,
 * runtime exceptions are rethrown, while commit exceptions are reported through showError instead
 * of propagating.
 */
package oracle.adfdt.controller.struts.tiles.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.impl.BaseElement;
import oracle.adfdt.controller.struts.model.impl.ListOfNodes;
import oracle.adfdt.controller.struts.model.impl.ModelArb;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.model.TilesDefinitions;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

public class TilesDefinitionsImpl extends BaseElement implements TilesDefinitions  {
  public TilesDefinitionsImpl(XmlModel xmlModel, Element element) {
    super(xmlModel, element);
    // The base constructor has already stored the null element, so the newly created root replaces
    // it; if creation yields none, the element stays null.
    if ( element == null) {
        setElement( addTilesDefinitions( xmlModel ) );
    }
  }

  /**
   * Builds a ListOfNodes over this element's definition children, with each child wrapped as a
   * DefinitionImpl.
   */
  public List findDefinitions() {
    return new ListOfNodes(getXmlModel(), getElement(), "definition", 
                         DefinitionImpl.class);
  }

  /**
   * Matches a definition child by its name attribute; returns null when findElement finds no such
   * child.
   */
  public Definition findDefinition(String name) {
    Element def = findElement("definition", "name", name);
    if (def != null)
      return new DefinitionImpl(getXmlModel(), def);
    return null;
  }

  public Definition addDefinition(String name) {
    Element def = null;
    getXmlModel().startTransaction(ModelArb.format(ModelArb.ADD, "definition"));
    try{
      def = createChild("definition", "name", name);
      if ( def != null ) {
         getElement().appendChild(def);
         getXmlModel().commitTransaction();
      }
      else {
         getXmlModel().rollbackTransaction();
      }
    }
    catch(RuntimeException re){
      getXmlModel().rollbackTransaction();
      throw re;
    }
    catch(XmlCommitException xe){
      getXmlModel().rollbackTransaction();
      showError(xe);
    }
    
    // When creation returned null or its commit failed, the returned wrapper holds a null element.
    return new DefinitionImpl( getXmlModel(), def );
  }
  
  /**
   * Runs in its own transaction and returns the created element, or null when createChild yields
   * none.
   */
  private Element addTilesDefinitions(XmlModel xmlModel) {
    Element root = null;
    getXmlModel().startTransaction(ModelArb.format(ModelArb.ADD, "tiles-definitions"));
    try{
      root = createChild("tiles-definitions");
      if ( root != null ) {
         // The element is appended to the document itself, not under this element, because it
         // becomes the document root.
         xmlModel.getDocument().appendChild(root);
         getXmlModel().commitTransaction();
      }
      else {
         getXmlModel().rollbackTransaction();
      }
    }
    catch(RuntimeException re){
      getXmlModel().rollbackTransaction();
      throw re;
    }
    catch(XmlCommitException xe){
      getXmlModel().rollbackTransaction();
      showError(xe);
    }
    return root;
  }
  
}
