// Stand-in for the IDE host: keeps the editors registered per node class and opens, tracks, shows / hides and closes editors.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.model.Node;

/**
 * Editors are registered per node class (registerPreferredLayoutListener, in order); the first
 * one registered for a node's class (or a superclass) is its default editor, and CodeEditor when
 * there is none. An editor already open on the same node in the same class is reused.
 */
public class EditorManager
{
  private static final EditorManager sInstance = new EditorManager();

  private final Map<Class, List<Class>> _editorClasses = new LinkedHashMap<Class, List<Class>>();
  private final Map<Class, String> _layoutNames = new LinkedHashMap<Class, String>();
  private final Map<Class, Object> _layoutListeners = new LinkedHashMap<Class, Object>();
  private final Map<Addin, Class[]> _editorAddins = new LinkedHashMap<Addin, Class[]>();
  private final List<Editor> _editors = new ArrayList<Editor>();
  private Editor _current;

  public static EditorManager getEditorManager()
  {
    return sInstance;
  }

  /** Records an add-in that provides an editor for the given node classes. */
  public void register(Addin addin, Class[] nodeClasses)
  {
    _editorAddins.put(addin, nodeClasses);
  }

  /** Registers an editor class, with its layout name and listener, for a node class. */
  public void registerPreferredLayoutListener(Class nodeClass, Class editorClass,
                                              String layoutName, Object layoutListener)
  {
    List<Class> classes = _editorClasses.get(nodeClass);
    if (classes == null)
    {
      classes = new ArrayList<Class>();
      _editorClasses.put(nodeClass, classes);
    }
    if (editorClass != null && !classes.contains(editorClass))
    {
      classes.add(editorClass);
    }
    _layoutNames.put(editorClass, layoutName);
    _layoutListeners.put(editorClass, layoutListener);
  }

  /** The editor classes registered for the node's class and its superclasses, nearest first. */
  private List<Class> getEditorClasses(Node node)
  {
    List<Class> result = new ArrayList<Class>();
    for (Class c = node.getClass(); c != null; c = c.getSuperclass())
    {
      List<Class> classes = _editorClasses.get(c);
      if (classes != null)
      {
        result.addAll(classes);
      }
    }
    return result;
  }

  /**
   * Opens the context's node in the options' editor class (or its default editor), reusing an
   * editor already open on it; the editor becomes the current one.
   */
  public Editor openEditor(OpenEditorOptions options)
  {
    Context context = options.getContext();
    Node node = context.getNode();
    Class editorClass = options.getEditorClass();
    if (editorClass == null)
    {
      List<Class> classes = getEditorClasses(node);
      editorClass = classes.isEmpty() ? CodeEditor.class : classes.get(0);
    }
    for (Editor editor : _editors)
    {
      if (editor.getClass() == editorClass && editor.getContext().getNode() == node)
      {
        setCurrent(editor);
        return editor;
      }
    }
    Editor editor;
    try
    {
      editor = (Editor)editorClass.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot create editor " + editorClass.getName(), e);
    }
    editor.setContext(context);
    editor.open();
    _editors.add(editor);
    setCurrent(editor);
    FileOpenHistory.getInstance().addHistory(node);
    return editor;
  }

  public void closeEditor(Editor editor)
  {
    if (_editors.remove(editor))
    {
      editor.close();
    }
    if (_current == editor)
    {
      _current = null;
      setCurrent(_editors.isEmpty() ? null : _editors.get(_editors.size() - 1));
    }
  }

  /** Makes the editor the current one: the one shown before is hidden, the new one shown. */
  private void setCurrent(Editor editor)
  {
    if (editor == _current)
    {
      return;
    }
    if (_current != null)
    {
      _current.editorHidden();
    }
    _current = editor;
    if (editor != null)
    {
      editor.editorShown();
    }
  }

  /** The editor last opened or activated, or null. */
  public Editor getCurrentEditor()
  {
    return _current;
  }

  /** The open editors, in the order they were opened. */
  public List<Editor> getEditors()
  {
    return new ArrayList<Editor>(_editors);
  }
}
