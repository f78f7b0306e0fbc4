// Stand-in for the IDE host: the XML editor add-in; records the node classes registered with it and owns the syntax check.
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.ceditor.CodeEditor;

public class XMLEditorAddin implements Addin
{
  public XMLEditorAddin()
  {
  }

  public void initialize()
  {
  }

  /**
   * Records that nodes of the class, with the extension, open in the XML editor.
   */
  public static synchronized void register(Class<?> nodeClass, String extension,
                                           String layout, boolean isDefault)
  {
    _registered.add(new Object[] { nodeClass, extension, layout, isDefault });
  }

  /**
   * Each registration as { node class, extension, layout, default flag }.
   */
  public static synchronized List<Object[]> getRegistrations()
  {
    return Collections.unmodifiableList(new ArrayList<>(_registered));
  }

  /**
   * The editor class XML files open in: the code editor over their text.
   */
  public Class<?> getEditorClass()
  {
    return CodeEditor.class;
  }

  public static CheckSyntaxController getCheckSyntaxController()
  {
    return _controller;
  }

  private static final List<Object[]> _registered = new ArrayList<>();
  private static final CheckSyntaxController _controller = new CheckSyntaxController();
}
