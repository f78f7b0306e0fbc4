// Stand-in for the IDE host: in-place editing of a shape's text with a Swing text field.
package oracle.bm.diagrammer.redact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;

public abstract class Redactor
{
  protected Redactor(AppContext appContext, DiagramView view)
  {
    mAppContext = appContext;
    mView = view;
  }

  public AppContext getAppContext()
  {
    return mAppContext;
  }

  public DiagramView getView()
  {
    return mView;
  }

  /**
   * The shape being edited.
   */
  public DiagramShape getOwner()
  {
    return mOwner;
  }

  public void setOwner(DiagramShape owner)
  {
    mOwner = owner;
  }

  /**
   * Picks as owner the shape of the current diagram whose primary element is elemRef.
   */
  public void setObject(ElementReference parentItem, ElementReference elemRef) throws CWException
  {
    setOwner(null);
    Diagram diagram = mAppContext.getCurrentDiagram();
    if (diagram == null)
    {
      return;
    }
    Iterator<DiagramElement> it = diagram.getContents().shapes(DiagramShape.class);
    while (it.hasNext())
    {
      DiagramShape shape = (DiagramShape)it.next();
      if (elemRef.equals(shape.getPrimaryElement()))
      {
        setOwner(shape);
        return;
      }
    }
  }

  /**
   * Creates the text field; Enter in it goes to the listener.
   */
  public Component createComponent(ActionListener al) throws Exception
  {
    mTextComponent = new JTextField();
    if (al != null)
    {
      ((JTextField)mTextComponent).addActionListener(al);
    }
    return mTextComponent;
  }

  public JTextComponent getTextComponent()
  {
    return mTextComponent;
  }

  /**
   * Ends the edit and hands the text to the shape through performProcess.
   * @return whether the text was taken
   */
  public boolean endRedact() throws Exception
  {
    boolean done = performProcess();
    mTextComponent = null;
    return done;
  }

  /**
   * Ends the edit and drops the text.
   */
  public void abortRedact() throws CWException
  {
    mTextComponent = null;
  }

  /**
   * Stores the edited text in the owner.
   * @return whether the text was taken
   */
  protected abstract boolean performProcess() throws Exception;

  private final AppContext mAppContext;
  private final DiagramView mView;
  private DiagramShape mOwner;
  private JTextComponent mTextComponent;
}
