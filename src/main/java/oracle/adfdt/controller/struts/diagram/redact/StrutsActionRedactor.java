package oracle.adfdt.controller.struts.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.adfdt.controller.diagram.redact.BaseRedactor;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;

/**
 * Used by action node, struts page node, and switch action node to handle the in place editing
 * of the name property.
 */
public class StrutsActionRedactor extends BaseRedactor {
  public StrutsActionRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
  }

  /**
   * Called from the superclass when the shape redactor is to be shut down and the results restored
   * to the shape itself.
   *
   * @return true if the data was successfully processed
   * @throws Exception if a problem occurs either restoring the data or in shutting down the redactor
   * an exception will be thrown.
   * @see oracle.bm.diagrammer.redact.Redactor
   */
  protected boolean performProcess() throws Exception {
    // Returns true unless setDisplayProperty throws. With no diagram, the text is dropped and true
    // is still returned.
    String name =  getTextComponent().getText();
    boolean returnValue = false;

    try {
      Diagram diagram = getOwner().getDiagram();

      if(diagram != null) {
        setDisplayProperty(name);
      } else {
        returnValue = true;
      }
      returnValue = true;
    } catch(Exception e) {
      returnValue = false;
    }

    // Runs on success and failure alike, so the shape always refreshes.
    getOwner().notifyChange();
    return returnValue;
  }

  /**
   * Creates the appropriate component required to perform the in place editing. This will be
   * a text field used to handle the global name property
   *
   * @param al action listener to handle the return key presses.
   * @return the text component used for editing
   * @throws Exception if a problem occurs while trying to create the component
   */
  public Component createComponent(ActionListener al) throws Exception {
    super.createComponent(al);

    // The text is filled later on the event thread, after the superclass setup. The component is
    // returned before that happens.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          String text = getOwner().getName();
          JTextComponent comp = getTextComponent();
          comp.setText(text);
          comp.getCaret().setSelectionVisible(true);
          comp.setOpaque(true);
          // Selection skips a leading slash: for "/login", "login" is selected.
          comp.setCaretPosition(text.startsWith("/") ? 1 : 0);
          comp.moveCaretPosition(comp.getText().length());
          comp.setEnabled(true);
          comp.setVisible(true);
        }
      });

    return getTextComponent();
  }

  /**
   * Has nothing to do with JTextComponents. This method sets the object to use to read a property
   * from.
   *
   * @param parentItem The parent model item
   * @param elemRef element reference
   * @throws CWException Throws CW exception
   */
  public void setObject(ElementReference parentItem, ElementReference elemRef) throws CWException {
    // Cleared first, so the owner stays null when no shape of getNodeClass has elemRef's reference
    // id.
    setOwner(null);

    Iterator it = getAppContext().getCurrentDiagram().getContentMap().shapes(getNodeClass());

    while(it.hasNext()) {
      DiagramShape ds = (DiagramShape)it.next();

      // The first matching shape wins.
      if(ds.getPrimaryElement().getReferenceID().equals(elemRef.getReferenceID())) {
        setOwner(ds);
        break;
      }
    }
  }

  /**
   * Subclasses override this to search a different shape class.
   */
  protected Class getNodeClass() {
    return StrutsActionNode.class;
  }

  protected void setDisplayProperty(String displayProperty) {
    BaseStrutsNode node = (BaseStrutsNode)getOwner();

    // The auto-prefix applies only when the name changed, so an unchanged name is stored as it is,
    // even without a slash.
    if(!displayProperty.equals(node.getName())) {
      displayProperty = handleAutoPrefix(displayProperty);
    }
    ((BaseStrutsNode)getOwner()).setName(displayProperty);
  }

  protected String handleAutoPrefix(String displayProperty) {
    StrutsDiagram diagram = 
    (StrutsDiagram)((BaseStrutsNode)getOwner()).getDiagram();

    // Empty text is never prefixed. With the diagram's action auto-prefix on, "login" becomes
    // "/login".
    if(diagram.getActionAutoPrefix() && displayProperty.length() > 0) {
      if(displayProperty.toCharArray()[0] != '/') {
        displayProperty = "/" + displayProperty;
      }
    }
      
    return displayProperty;
  }
}
