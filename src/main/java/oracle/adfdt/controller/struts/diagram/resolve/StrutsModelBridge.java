/*
 * Resolves diagram element references of the Struts page-flow types to components of the editor's
 * page-flow model, and creates that model first if it is missing. A reference is looked up by its
 * reference ID. On a miss, null is returned if the current diagram is created and already contains
 * the reference. Otherwise a Page or StrutsPageLink miss builds and registers a new StrutsPage or
 * StrutsPageTransition. Misses for the other listed types, and any unlisted type, resolve to null.
 */
package oracle.adfdt.controller.struts.diagram.resolve;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Transition;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.model.StrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsPageTransition;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.resolve.BaseModelBridge;

public class StrutsModelBridge extends BaseModelBridge
{
  // Factory method for creating elements, gives the concrete model bridge a chance
  // to return the handler for any type of element it knows about
  public Object resolve(AppContext context, ElementReference elRef) throws Exception
  {
    Object returnValue = null;
    String type = elRef.getType();

    if (type.equals("StrutsAction") ||
        type.equals("StrutsDataAction") ||
        type.equals("StrutsDataForwardAction") ||
        type.equals("StrutsPage") ||
        type.equals("StrutsForward") ||
        type.equals("Page") ||
        type.equals("StrutsPageLink") ||
        type.equals("StrutsSwitchAction"))
    {
        // The context is expected to be a StrutsEditor; any other AppContext fails this cast.
        PageFlowModelNode modelNode = ((StrutsEditor) context).getModelNode();
        Model model = modelNode.getModel();
        if (model == null)
        {
            // Builds the model from the project when none exists yet, so the lookup below has a
            // model to query.
            modelNode.createAndSetModelIfNeeded(context.getProject());
            model = modelNode.getModel();
        }
        
        // The string form of the reference ID is the key for the lookup and for any component
        // created below.
        String idToLookup = elRef.getReferenceID().toString();
        returnValue = model.getComponent(idToLookup);
        if (returnValue == null)
        {
            StrutsDiagram diagram = getDiagram(context, elRef);
            // A component missing from a diagram that is created and already holds this reference
            // is not recreated.
            if (diagram != null && diagram.isCreated()) return null;
 
            ModelComponent modelComponent = null;
            if (type.equals("Page"))
            {
                modelComponent = new StrutsPage();
                model.addComponent(modelComponent);
                // The ID is set after the page joins the model, so later lookups of the same
                // reference find this page.
                modelComponent.setId(idToLookup);
            }
            else if (type.equals("StrutsPageLink"))
            {
                modelComponent = new StrutsPageTransition();
                // Index 0 of the split link ID holds the source vertex ID, index 2 the destination
                // ID, and an optional index 3 the included flag.
                String[] ids = StrutsDiagramUtils.unbakeLinkId(idToLookup);
                if (ids.length < 3) return null;
                Vertex src = (Vertex) model.getComponent(ids[0]);
                Vertex dst = (Vertex) model.getComponent(ids[2]);
                // A link whose ends are not in the model yet resolves to null rather than to a
                // half-built transition.
                if (src == null || dst == null) return null;
                ((Transition) modelComponent).initTransition(src, dst);
                model.addComponent(modelComponent);
                boolean included = true;
                // Example: a fourth part " false " trims to "false" and marks the link not
                // included. With no fourth part the link stays included, and any text other than
                // "true" (case ignored) reads as false.
                if (ids.length > 3) included = Boolean.valueOf(ids[3].trim()).booleanValue();
                ((StrutsPageTransition) modelComponent).setIncluded(included);
            }
            
            
            if (modelComponent != null)
            {
                returnValue = modelComponent;
            }
        }
    }
    
    return returnValue;
  }
    
  private StrutsDiagram getDiagram(AppContext context, ElementReference elRef)
  {
    // Yields the current diagram only when it is a StrutsDiagram that contains the reference,
    // otherwise null.
    Diagram diagram = context.getCurrentDiagram();
    if (diagram instanceof StrutsDiagram && diagram.contains(elRef))
    {
        return (StrutsDiagram) diagram;
    } else
    {
        return null;
    }
  }
}
