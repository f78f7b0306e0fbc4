// Stand-in for the IDE host: an in-memory diagram of shapes and edges of one registered diagram type (no rendering), saved to and loaded from its diagram file; the create, connect and delete gestures run its registered types.
package oracle.bm.diagrammer;

import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.registry.DiagramRoot;
import oracle.bm.diagrammer.registry.RBaseEdge;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;

public class Diagram extends DiagramElementContainer
{
  /**
   * @param appContext the editor showing the diagram
   * @param type the registered diagram type, for example "oxd_struts"
   * @param fileName the diagram file
   */
  public Diagram(AppContext appContext, String type, String fileName)
  {
    mAppContext = appContext;
    mType = type;
    mFileName = fileName;
  }

  public AppContext getApplicationContext()
  {
    return mAppContext;
  }

  public String getType()
  {
    return mType;
  }

  public String getFileName()
  {
    return mFileName;
  }

  public Diagram getDiagram()
  {
    return this;
  }

  /**
   * Called once the diagram is created; initModel is true while it is being loaded.
   */
  public void init(boolean initModel)
  {
  }

  public ShapeSet getContentMap()
  {
    return getContents();
  }

  public ShapeSet getShapeSet()
  {
    return getContents();
  }

  /**
   * Puts the shape on this diagram, initializes it and, for an edge, connects it to its ends.
   */
  public void addShape(DiagramShape shape, boolean notify) throws CWException
  {
    shape.setDocument(this);
    getContents().addShape(shape);
    shape.initShape(false, true);
    if (shape instanceof DiagramEdge)
    {
      ((DiagramEdge)shape).connect();
    }
  }

  /**
   * Adds the shapes, moving each by the offset when one is given.
   */
  public void addShapes(DiagramShape[] shapes, Point2D.Float offset, boolean notify)
    throws CWException
  {
    for (int i = 0; i < shapes.length; i++)
    {
      if (offset != null)
      {
        shapes[i].adjustOffset(offset.x, offset.y);
      }
      addShape(shapes[i], notify);
    }
  }

  public void removeShape(DiagramShape shape)
  {
    removeShape(shape, true);
  }

  /**
   * Takes the shape off the diagram; an edge is also detached from both of its ends.
   */
  public void removeShape(DiagramShape shape, boolean notify)
  {
    getContents().removeShapeNoNotify(shape);
    if (shape instanceof DiagramEdge)
    {
      DiagramEdge edge = (DiagramEdge)shape;
      EdgeTargetElement src = edge.getSrcNode();
      EdgeTargetElement dst = edge.getDstNode();
      if (src != null)
      {
        src.removeEdge(edge.getDrUID(), true);
      }
      if (dst != null)
      {
        dst.removeEdge(edge.getDrUID(), false);
      }
    }
    if (mSelectedElement == shape)
    {
      mSelectedElement = null;
    }
  }

  /**
   * The delete gesture: each element's registry record removes it while isRemoving() is true,
   * then the element is taken off the diagram. Edges of a deleted node go with it.
   */
  public void removeElements(final DiagramElement[] elements) throws Exception
  {
    runGesture(() ->
    {
      removeElementsNow(elements);
      return null;
    });
  }

  private void removeElementsNow(DiagramElement[] elements) throws Exception
  {
    List<DiagramShape> shapes = new ArrayList<DiagramShape>();
    for (int i = 0; i < elements.length; i++)
    {
      DiagramShape shape = (DiagramShape)elements[i];
      if (shape instanceof DiagramNode)
      {
        addAll(shapes, ((DiagramNode)shape).getSrcEdges());
        addAll(shapes, ((DiagramNode)shape).getDstEdges());
      }
      if (!shapes.contains(shape))
      {
        shapes.add(shape);
      }
    }
    mRemoving = true;
    try
    {
      for (DiagramShape shape : shapes)
      {
        RBaseShape record = shape.getRegisteredShape();
        if (record != null)
        {
          record.removeElement(shape, true, false);
        }
        removeShape(shape);
      }
    }
    finally
    {
      mRemoving = false;
    }
  }

  /**
   * Whether removeElements is deleting elements right now.
   */
  public boolean isRemoving()
  {
    return mRemoving;
  }

  /**
   * Called by a registry record's default removeElement when a shape goes together with its
   * model element; the diagram type deletes the element. Nothing by default.
   */
  public void deleteModelElement(DiagramShape shape) throws Exception
  {
  }

  /**
   * The palette gesture: the record registered under the type creates a new node, which is put on
   * the diagram at the next new-shape offset.
   * @return the node, or null when the record made none
   */
  public DiagramNode createNode(final String type) throws Exception
  {
    return runGesture(() ->
    {
      RBaseShape record = getRegisteredShape(type);
      if (!(record instanceof RBaseNode))
      {
        return null;
      }
      DiagramNode node = ((RBaseNode)record).createNode(this);
      if (node != null)
      {
        float[] offsets = getNewShapeOffset();
        node.adjustOffset(offsets[0], offsets[1]);
        addShape(node, true);
      }
      return node;
    });
  }

  /**
   * The connect gesture: the record registered under the type is asked whether it accepts the
   * source and the connection, then creates the edge, which is put on the diagram.
   * @return the edge, or null when refused or none was made
   */
  public DiagramEdge createEdge(final String type, final EdgeTargetElement source,
                                final EdgeTargetElement destination) throws Exception
  {
    return runGesture(() ->
    {
      RBaseShape record = getRegisteredShape(type);
      if (!(record instanceof RegisteredEdge))
      {
        return null;
      }
      RegisteredEdge edgeRecord = (RegisteredEdge)record;
      if (!edgeRecord.isValidSource(source) || !edgeRecord.isValidConnection(source, destination))
      {
        return null;
      }
      DiagramEdge edge = edgeRecord.createEdge(false,
        new RegisteredEdge.EdgeContext(null, this, source, destination));
      if (edge != null)
      {
        addShape(edge, true);
      }
      return edge;
    });
  }

  /**
   * Runs a gesture on the event thread, as the host does, then lets the events it queued there
   * run before returning. On the event thread the gesture just runs.
   */
  static <T> T runGesture(final Callable<T> gesture) throws Exception
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      return gesture.call();
    }
    final List<T> result = new ArrayList<T>();
    final Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        result.add(gesture.call());
      }
      catch (Exception e)
      {
        failure[0] = e;
      }
    });
    for (int i = 0; i < 2; i++)
    {
      SwingUtilities.invokeAndWait(() -> { });
    }
    if (failure[0] != null)
    {
      throw failure[0];
    }
    return result.get(0);
  }

  private static void addAll(List<DiagramShape> shapes, DiagramEdge[] edges)
  {
    for (int i = 0; i < edges.length; i++)
    {
      if (!shapes.contains(edges[i]))
      {
        shapes.add(edges[i]);
      }
    }
  }

  public ShapeSet getShape(String name)
  {
    return getShape(name, false);
  }

  /**
   * Finds the shapes whose name equals the given name; with matchLabel, a shape also counts when
   * shapeMatchesLabel accepts it.
   */
  public ShapeSet getShape(String name, boolean matchLabel)
  {
    ShapeSet result = new BaseShapeSet();
    Iterator<DiagramElement> it = getContents().shapes(DiagramShape.class);
    while (it.hasNext())
    {
      DiagramShape shape = (DiagramShape)it.next();
      if ((name != null && name.equals(shape.getName())) ||
          (matchLabel && shapeMatchesLabel(shape, name)))
      {
        result.addShape(shape);
      }
    }
    return result;
  }

  /**
   * Whether the shape is labelled with the name; here the label is the shape's name.
   */
  protected boolean shapeMatchesLabel(DiagramShape shp, String name)
  {
    return name != null && name.equals(shp.getName());
  }

  public DiagramElement getElementByDrUID(String drUID)
  {
    Iterator<DiagramElement> it = getContents().shapes(DiagramShape.class);
    while (it.hasNext())
    {
      DiagramShape shape = (DiagramShape)it.next();
      if (shape.getDrUID().equals(drUID))
      {
        return shape;
      }
    }
    return null;
  }

  /**
   * Whether a shape on this diagram has the reference as its primary element.
   */
  public boolean contains(ElementReference ref)
  {
    Iterator<DiagramElement> it = getContents().shapes(DiagramShape.class);
    while (it.hasNext())
    {
      if (ref.equals(((DiagramShape)it.next()).getPrimaryElement()))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The registry record of the type in this diagram type's component, or null.
   */
  public RBaseShape getRegisteredShape(String type)
  {
    RegisteredDiagram rd = DiagramRoot.getRegisteredDiagram(mType);
    if (rd == null || rd.getDiagramComponent() == null)
    {
      return null;
    }
    return rd.getDiagramComponent().getRegisteredShape(type);
  }

  public RBaseEdge getRegisteredEdge(String type)
  {
    return (RBaseEdge)getRegisteredShape(type);
  }

  public DiagramElement getSelectedElement()
  {
    return mSelectedElement;
  }

  public void setSelectedElement(DiagramElement element)
  {
    mSelectedElement = element;
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  public boolean isActive()
  {
    return mActive;
  }

  public void setActive(boolean active)
  {
    mActive = active;
  }

  /**
   * Nothing is drawn in the stand-in.
   */
  public void redraw()
  {
  }

  /**
   * Where the next new shape goes: each call steps 20 units further down and right.
   */
  public float[] getNewShapeOffset()
  {
    mNextOffset += 20.0f;
    return new float[] { mNextOffset, mNextOffset };
  }

  /**
   * Subclasses put their preferences into the map saved with the diagram.
   */
  public void storeDiagrammerPreferences(InfoMap theMap)
  {
  }

  /**
   * Subclasses read back what storeDiagrammerPreferences put into the map.
   */
  public void restoreDiagrammerPreferences(InfoMap theMap)
  {
  }

  /**
   * Writes the diagram file: the diagrammer preferences, then each shape (nodes before edges) with
   * its class, id, primary element, edge ends and display data. Values other than strings,
   * booleans and numbers are not written.
   */
  public void save() throws IOException
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElement("diagram");
      root.setAttribute("type", mType);
      doc.appendChild(root);
      InfoMap prefs = new InfoMap();
      storeDiagrammerPreferences(prefs);
      Element prefsElement = doc.createElement("preferences");
      writeMap(doc, prefsElement, prefs);
      root.appendChild(prefsElement);
      List<DiagramShape> edges = new ArrayList<DiagramShape>();
      Iterator<DiagramElement> it = getContents().shapes(DiagramShape.class);
      while (it.hasNext())
      {
        DiagramShape shape = (DiagramShape)it.next();
        if (shape instanceof DiagramEdge)
          edges.add(shape);
        else
          root.appendChild(writeShape(doc, shape));
      }
      for (DiagramShape edge : edges)
      {
        root.appendChild(writeShape(doc, edge));
      }
      File file = new File(mFileName);
      if (file.getParentFile() != null)
      {
        file.getParentFile().mkdirs();
      }
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      t.transform(new DOMSource(doc), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write diagram " + mFileName, e);
    }
  }

  /**
   * Reads the diagram file written by save: restores the preferences, creates each shape through
   * its class's InfoMap constructor, adds it and restores its display data.
   */
  public void load() throws IOException
  {
    Document doc;
    try
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(mFileName));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot read diagram " + mFileName, e);
    }
    Element root = doc.getDocumentElement();
    NodeList prefs = root.getElementsByTagName("preferences");
    if (prefs.getLength() > 0)
    {
      restoreDiagrammerPreferences(readMap((Element)prefs.item(0)));
    }
    NodeList shapes = root.getElementsByTagName("shape");
    for (int i = 0; i < shapes.getLength(); i++)
    {
      Element e = (Element)shapes.item(i);
      InfoMap rootNode = new InfoMap();
      rootNode.put("drUID", e.getAttribute("drUID"));
      if (e.hasAttribute("refType"))
      {
        rootNode.put("primaryElement",
                     ElementReference.createElementReference(e.getAttribute("refId"),
                                                             e.getAttribute("refType")));
      }
      if (e.hasAttribute("srcDrUID"))
      {
        rootNode.put("srcDrUID", e.getAttribute("srcDrUID"));
        rootNode.put("dstDrUID", e.getAttribute("dstDrUID"));
      }
      rootNode.put("displayData", readMap(e));
      DiagramShape shape;
      try
      {
        shape = (DiagramShape)Class.forName(e.getAttribute("class"))
          .getConstructor(new Class[] { InfoMap.class }).newInstance(new Object[] { rootNode });
        addShape(shape, false);
      }
      catch (Exception ex)
      {
        throw new IOException("Cannot restore shape " + e.getAttribute("class"), ex);
      }
      shape.restoreGraphicalData();
    }
  }

  private Element writeShape(Document doc, DiagramShape shape)
  {
    shape.storeGraphicalData();
    Element e = doc.createElement("shape");
    e.setAttribute("class", shape.getClass().getName());
    e.setAttribute("drUID", shape.getDrUID());
    ElementReference ref = shape.getPrimaryElement();
    if (ref != null)
    {
      e.setAttribute("refType", ref.getType());
      e.setAttribute("refId", String.valueOf(ref.getReferenceID()));
    }
    if (shape instanceof DiagramEdge)
    {
      DiagramEdge edge = (DiagramEdge)shape;
      e.setAttribute("srcDrUID", String.valueOf(edge.getSrcDrUID()));
      e.setAttribute("dstDrUID", String.valueOf(edge.getDstDrUID()));
    }
    writeMap(doc, e, shape.getDisplayData());
    return e;
  }

  private static void writeMap(Document doc, Element parent, InfoMap map)
  {
    for (Map.Entry<String, Object> entry : map.entrySet())
    {
      Object value = entry.getValue();
      if (value instanceof String || value instanceof Boolean || value instanceof Number)
      {
        Element p = doc.createElement("property");
        p.setAttribute("name", entry.getKey());
        p.setAttribute("type", value.getClass().getName());
        p.setTextContent(value.toString());
        parent.appendChild(p);
      }
    }
  }

  /**
   * Reads the "property" children of the element; a value is rebuilt from its type's
   * valueOf(String).
   */
  private static InfoMap readMap(Element parent) throws IOException
  {
    InfoMap map = new InfoMap();
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "property".equals(n.getNodeName()))
      {
        Element p = (Element)n;
        String type = p.getAttribute("type");
        String text = p.getTextContent();
        try
        {
          Object value = String.class.getName().equals(type) ? text :
            Class.forName(type).getMethod("valueOf", new Class[] { String.class })
              .invoke(null, new Object[] { text });
          map.put(p.getAttribute("name"), value);
        }
        catch (Exception e)
        {
          throw new IOException("Cannot read property " + p.getAttribute("name"), e);
        }
      }
    }
    return map;
  }

  private final AppContext mAppContext;
  private final String mType;
  private final String mFileName;
  private DiagramElement mSelectedElement;
  private boolean mVisible;
  private boolean mActive;
  private boolean mRemoving;
  private float mNextOffset;
}
