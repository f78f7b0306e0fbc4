// Stand-in for the IDE host: a diagram's preferences dialog: the diagram type's page, filled from the diagram's preferences; OK gives them back to the diagram.
package oracle.modeler.preference.ui;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.DiagramRoot;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.ide.util.Namespace;

/**
 * The diagram type names its page as a content handler class (getPreferencesUIForDiagram), made
 * with the page's name; the handler is given the values on entry (onEntry(Namespace)), makes the
 * panel (getPanel()) and puts the edited values back on exit (onExit(Namespace)).
 */
public class DiagramPreferencesDialog
{
  /**
   * Opens the dialog on the diagram: its preferences go into the page's controls.
   */
  public DiagramPreferencesDialog(Diagram diagram)
    throws Exception
  {
    mDiagram = diagram;
    RegisteredDiagram rd = DiagramRoot.getRegisteredDiagram(diagram.getType());
    Class handlerClass = (Class)rd.getPreferencesUIForDiagram();
    mHandler = handlerClass.getConstructor(new Class[] { String.class })
      .newInstance(new Object[] { rd.getDiagramType() });
    InfoMap prefs = new InfoMap();
    diagram.storeDiagrammerPreferences(prefs);
    mKeys.addAll(prefs.keySet());
    for (String key : prefs.keySet())
    {
      mValues.put(key, prefs.get(key));
    }
    call("onEntry", mValues);
    mPanel = (TransferPanel)call("getPanel", null);
  }

  public TransferPanel getPanel()
  {
    return mPanel;
  }

  /**
   * The OK button: the page puts its values back and the diagram takes them.
   */
  public void ok()
    throws Exception
  {
    call("onExit", mValues);
    InfoMap prefs = new InfoMap();
    for (String key : mKeys)
    {
      if (mValues.get(key) != null)
      {
        prefs.put(key, mValues.get(key));
      }
    }
    mDiagram.restoreDiagrammerPreferences(prefs);
  }

  private Object call(String name, Namespace values)
    throws Exception
  {
    if (values == null)
    {
      return mHandler.getClass().getMethod(name, new Class[0]).invoke(mHandler, new Object[0]);
    }
    Method m = mHandler.getClass().getMethod(name, new Class[] { Namespace.class });
    return m.invoke(mHandler, new Object[] { values });
  }

  private final Diagram mDiagram;
  private final Object mHandler;
  private final Namespace mValues = new Namespace();
  private final Set<String> mKeys = new LinkedHashSet<String>();
  private final TransferPanel mPanel;
}
