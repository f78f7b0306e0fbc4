// Stand-in for the IDE host: the property inspector and new-element wizard of an XML file: a new attribute value is checked by the property rule the metadata names, a path is chosen through the property editor the metadata names, and a new element goes through the context's wizard; each change is one transaction of the model.
package oracle.bali.xml.gui.jdev.inspector;

import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.editors.JDevHtmlRootURIEditor;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlPropertyInspector
{
  public XmlPropertyInspector(JDevXmlContext context)
  {
    _context = context;
  }

  /**
   * The text the metadata gives for the element's attribute, or null.
   */
  public String getDescription(Element element, String attrName)
  {
    return value(element, attrName, "description");
  }

  /**
   * Sets the attribute as typing a value in the inspector does: the property rule the metadata
   * names for it (if any) may veto the value; otherwise it is written.
   */
  public void setAttribute(Element element, String attrName, String value)
    throws PropertyVetoException
  {
    String rule = value(element, attrName, "property");
    if (rule != null)
    {
      Object prop = newInstance(rule);
      try
      {
        Method validate = prop.getClass().getMethod("validate", JDevXmlContext.class, Node.class,
          Node.class, String.class, Object.class, Object.class);
        String old = element.hasAttributeNS(null, attrName) ?
          element.getAttributeNS(null, attrName) : null;
        validate.invoke(prop, _context, element, element.getParentNode(), attrName, old, value);
      }
      catch (InvocationTargetException e)
      {
        if (e.getCause() instanceof PropertyVetoException)
          throw (PropertyVetoException)e.getCause();
        throw new IllegalStateException(e.getCause());
      }
      catch (NoSuchMethodException | IllegalAccessException e)
      {
        throw new IllegalStateException(rule + ": " + e, e);
      }
    }
    XmlModel model = _context.getModel();
    model.startTransaction("Set " + attrName);
    try
    {
      element.setAttributeNS(null, attrName, value);
      model.commitTransaction();
    }
    catch (XmlCommitException e)
    {
      model.rollbackTransaction();
      throw new IllegalStateException(e);
    }
  }

  /**
   * The property editor the metadata names for the attribute, holding its value, or null.
   */
  public PropertyEditor getEditor(Element element, String attrName)
  {
    String name = value(element, attrName, "editor");
    if (name == null)
      return null;
    PropertyEditor editor = (PropertyEditor)newInstance(name);
    if (editor instanceof JDevHtmlRootURIEditor)
      ((JDevHtmlRootURIEditor)editor).setContext(_context);
    editor.setValue(element.getAttributeNS(null, attrName));
    return editor;
  }

  /**
   * Picks a URL in the chooser of the attribute's editor, as the editor's browse button does, and
   * writes the path the editor makes of it.
   * @return false when the attribute has no URL editor or its chooser does not offer the URL
   */
  public boolean chooseURL(Element element, String attrName, URL url)
    throws PropertyVetoException
  {
    PropertyEditor editor = getEditor(element, attrName);
    if (!(editor instanceof JDevHtmlRootURIEditor) || !((JDevHtmlRootURIEditor)editor).chooseURL(url))
      return false;
    setAttribute(element, attrName, editor.getAsText());
    return true;
  }

  /**
   * Creates an element with the attributes (name, value, name, value...) at the position through
   * the new-element wizard the context gives for it; the wizard's veto of its page stops it.
   * @return the element inserted
   */
  public Element createElement(DomPosition position, String tag, String... attrs) throws Exception
  {
    XmlModel model = _context.getModel();
    Element element = model.getDocument().createElementNS(null, tag);
    for (int i = 0; i + 1 < attrs.length; i += 2)
      element.setAttributeNS(null, attrs[i], attrs[i + 1]);
    DefaultNodeWizard wizard = _context.createNodeWizard(model.getNodeXmlKey(element));
    wizard.init(_context, position, element);
    wizard.validateCommonPage();
    model.startTransaction("Insert " + tag);
    try
    {
      Node inserted = model.insertNode(element, position);
      model.commitTransaction();
      return (Element)inserted;
    }
    catch (RuntimeException | XmlCommitException e)
    {
      model.rollbackTransaction();
      throw e;
    }
  }

  private String value(Element element, String attrName, String name)
  {
    XmlModel model = _context.getModel();
    XmlKey key = new XmlKey(null, attrName, model.getNodeXmlKey(element));
    return model.getXmlMetadataResolver().getMetadataValue(element, key, name);
  }

  private static Object newInstance(String className)
  {
    try
    {
      return Class.forName(className, true, XmlPropertyInspector.class.getClassLoader())
        .getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(className + ": " + e, e);
    }
  }

  private final JDevXmlContext _context;
}
