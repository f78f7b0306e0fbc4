package oracle.adfdt.controller.diagram;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * Helpers of the page-flow diagrams: where diagram files live, opening a diagram, the ids of
 * page links, default page names and the editors open on a node.
 */
public abstract class DiagramUtils
{
  /**
   * The separator of the parts of a page link's id.
   */
  public static final String LINK_SEPARATOR = "_LINKSEP_";

  /**
   * @return the directory the diagram files of the project are kept in: the project's own
   */
  public static URL getBaseDiagramPath(Project project)
  {
    return URLFactory.newDirURL(project.getBaseDirectory());
  }

  /**
   * Opens the node in the page-flow editor.
   *
   * @return whether an editor was opened
   */
  public static boolean openDiagram(Node node)
  {
    if (node == null || sPageFlowEditorClass == null)
    {
      return false;
    }
    Context context = Context.newIdeContext(node);
    Editor editor =
      EditorManager.getEditorManager().openEditor(new OpenEditorOptions(context, sPageFlowEditorClass));
    return editor != null;
  }

  /**
   * The editor class openDiagram uses; set by the page-flow diagram type.
   */
  public static void setPageFlowEditorClass(Class editorClass)
  {
    sPageFlowEditorClass = editorClass;
  }

  /**
   * Splits a page link id into its parts: source id, link number, destination id, included flag.
   */
  public static String[] unbakeLinkId(String linkId)
  {
    return linkId.split(LINK_SEPARATOR);
  }

  /**
   * @return a page path that no page of the class on the diagram has yet: "/untitled1.jsp",
   *         "/untitled2.jsp", ...
   */
  public static String getDefaultPagePath(PageFlowDiagram diagram, Class pageClass)
  {
    int i = 1;
    String path;
    do
    {
      path = "/untitled" + i++ + ".jsp";
    }
    while (isPagePathUsed(diagram, pageClass, path));
    return path;
  }

  private static boolean isPagePathUsed(PageFlowDiagram diagram, Class pageClass, String path)
  {
    if (diagram.getModel() != null && diagram.getModel().getComponent(path) != null)
    {
      return true;
    }
    // The shapes' element ids (a page's path) are compared: asking a shape for its page path may
    // resolve its component, which can be the very page whose default path is being made.
    Iterator iter = diagram.getContents().shapes(pageClass);
    while (iter.hasNext())
    {
      DiagramShape shape = (DiagramShape)iter.next();
      ElementReference ref = shape.getPrimaryElement();
      if (shape instanceof Page && ref != null && path.equals(String.valueOf(ref.getReferenceID())))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the display name of the page-flow shape types, or null for other types
   */
  public static String getPresentationName(String shapeType)
  {
    if ("Page".equals(shapeType))
    {
      return PageFlowArb.getString(PageFlowArb.PAGE_SHAPE);
    }
    return null;
  }

  /**
   * Files (web pages) may be dropped on a page-flow diagram.
   */
  public static boolean canBeDroppedOnDiagram(Object element)
  {
    return element instanceof DeployableTextNode;
  }

  /**
   * @return whether the current editor is the code (XML) editor of the context's node
   */
  public static boolean isXMLEditorActive(Context context)
  {
    Editor editor = CommonUtils.getCurrentEditor();
    if (!(editor instanceof CodeEditor))
    {
      return false;
    }
    Node node = context != null ? context.getNode() : null;
    return node == null || editor.getContext() == null || editor.getContext().getNode() == node;
  }

  /**
   * @return whether a page-flow editor is open on the node
   */
  public static boolean isPageFlowEditorOpen(Node node)
  {
    List editors = EditorManager.getEditorManager().getEditors();
    for (int i = 0; i < editors.size(); i++)
    {
      Editor editor = (Editor)editors.get(i);
      if (editor instanceof PageFlowEditor && editor.getContext() != null &&
          editor.getContext().getNode() == node)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the class name of the editor the node was last opened in, or null
   */
  public static String getRecentEditor(Node node)
  {
    List editors = EditorManager.getEditorManager().getEditors();
    for (int i = editors.size() - 1; i >= 0; i--)
    {
      Editor editor = (Editor)editors.get(i);
      if (editor.getContext() != null && editor.getContext().getNode() == node)
      {
        return editor.getClass().getName();
      }
    }
    synchronized (sRecentEditors)
    {
      return node != null ? (String)sRecentEditors.get(String.valueOf(node.getURL())) : null;
    }
  }

  /**
   * Remembers the editor a node was opened in.
   */
  public static void setRecentEditor(Node node, Editor editor)
  {
    if (node != null && node.getURL() != null)
    {
      synchronized (sRecentEditors)
      {
        sRecentEditors.put(node.getURL().toString(), editor.getClass().getName());
      }
    }
  }

  private static Class sPageFlowEditorClass;
  private static final Map sRecentEditors = new HashMap();
}
