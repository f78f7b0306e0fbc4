/*
 * In-place editor for page nodes that works on the page path, not the name. handleAutoPrefix hands
 * edits back unchanged, so the inherited setDisplayProperty never adds a leading slash.
 */
package oracle.adfdt.controller.struts.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;

import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

public class PageRedactor extends StrutsActionRedactor {

  public PageRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
  }

  public Component createComponent(ActionListener al) throws Exception {
    super.createComponent(al);
    
    String text = ((PageNode)getOwner()).getPagePath();
    getTextComponent().setText(text);
    // The selection runs from just after a leading slash to the end, so for "/home.jsp" it covers
    // "home.jsp" and typing keeps the slash.
    getTextComponent().setCaretPosition(text.startsWith("/") ? 1 : 0);
    getTextComponent().moveCaretPosition(getTextComponent().getText().length());
    getTextComponent().setEnabled(true);
    getTextComponent().setVisible(true);

    return getTextComponent();
  }
  
  protected Class getNodeClass() {
    return PageNode.class;
  }

  protected String handleAutoPrefix(String displayProperty) {
    return displayProperty;
  }
}
