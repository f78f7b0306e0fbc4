/*
 * In-place editor for forward shapes. The inherited setObject finds the StrutsForward whose
 * reference matches, and createComponent fills the field with its name. setDisplayProperty writes
 * the edited text straight to the forward's name, with no auto-prefix step.
 */
package oracle.adfdt.controller.struts.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

/**
 * Responsible for redacting a StrutsForward shape.
 */
public class StrutsForwardRedactor
  extends StrutsActionRedactor {

  protected DiagramView mView = null;
  
  public StrutsForwardRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
    mView = view;
  }

  protected Class getNodeClass() {
    return StrutsForward.class;
  }

  /**
   * Unlike the action redactor, this sets the text directly rather than through invokeLater, and
   * it sets no caret position or selection.
   */
  public Component createComponent(ActionListener al) throws Exception {
    super.createComponent(al);
    
    String text = getOwner().getName();
    JTextComponent comp = getTextComponent();
    comp.setText(text);
    comp.getCaret().setSelectionVisible(true);
    comp.setOpaque(true);
    comp.setEnabled(true);
    comp.setVisible(true);

    return getTextComponent();
  }

  protected void setDisplayProperty(String displayProperty) {
    ((StrutsForward)getOwner()).setName(displayProperty);
  }

  protected String handleAutoPrefix(String displayProperty) {
    return displayProperty;
  }
}
