// Stand-in for the IDE host: reads a descriptor XML into beans and writes beans back, by reflection over each bean class's PropertyInfo list.
package oracle.jdeveloper.deploy.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import java.net.URL;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.marshal.StringConversion;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import org.xml.sax.InputSource;

/**
 * Binds a descriptor to beans. Each bean class has a static getPropertyInfos(); an attribute maps
 * to a String property, a child element to a String (its text), a bean, or an array of beans (the
 * repeated children). A bean implementing StringConversion also carries its text: read through
 * its String constructor, written from toString(). Beans just read are marked not dirty.
 */
public abstract class DescriptorIO
{
  private final Class<?> _rootClass;
  private final String _rootName;
  private final String _publicID;
  private final String _systemID;

  protected DescriptorIO(Class<?> rootClass, String rootName, String publicID, String systemID)
  {
    _rootClass = rootClass;
    _rootName = rootName;
    _publicID = publicID;
    _systemID = systemID;
  }

  public String getSystemID()
  {
    return _systemID;
  }

  /** The system id of the oldest DTD that can hold the model. */
  protected abstract String getMinimumRequiredVersion(Object model);

  /** Orders DTD versions by their system ids. */
  protected abstract int mapVersionToInt(String systemID);

  /** A reader / writer for another DTD version. */
  protected abstract DescriptorIO newDescriptorIO(String systemID);

  /**
   * Reads the file at the URL into a new root bean. The DTD is not read, so no default attribute
   * values are added and nothing reaches the network.
   */
  public Object load(URL url) throws IOException
  {
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
      return load(builder.parse(in, url.toString()));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /** Reads a parsed descriptor into a new root bean. */
  public Object load(Document document) throws IOException
  {
    try
    {
      Object root = _rootClass.getDeclaredConstructor().newInstance();
      readProperties(root, document.getDocumentElement());
      markClean(root);
      return root;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /**
   * Writes the root bean as a new root element of the given document (not yet added to it).
   */
  public Element write(Object model, Document document) throws IOException
  {
    try
    {
      Element root = document.createElementNS(null, _rootName);
      writeProperties(model, root);
      return root;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  private static PropertyInfo[] getPropertyInfos(Class<?> beanClass) throws Exception
  {
    return (PropertyInfo[]) beanClass.getMethod("getPropertyInfos").invoke(null);
  }

  private static Method getter(Class<?> beanClass, PropertyInfo info) throws Exception
  {
    return beanClass.getMethod("get" + info.getPropertyName());
  }

  private void readProperties(Object bean, Element element) throws Exception
  {
    Class<?> beanClass = bean.getClass();
    for (PropertyInfo info : getPropertyInfos(beanClass))
    {
      Method get = getter(beanClass, info);
      Class<?> type = get.getReturnType();
      Method set = beanClass.getMethod("set" + info.getPropertyName(), type);
      if (info.isAttribute())
      {
        if (element.hasAttribute(info.getXmlName()))
        {
          set.invoke(bean, element.getAttribute(info.getXmlName()));
        }
        continue;
      }
      List<Element> children = childElements(element, info.getXmlName());
      if (type.isArray())
      {
        if (!children.isEmpty())
        {
          Object array = Array.newInstance(type.getComponentType(), children.size());
          for (int i = 0; i < children.size(); i++)
          {
            Array.set(array, i, readBean(type.getComponentType(), children.get(i)));
          }
          set.invoke(bean, array);
        }
      }
      else if (!children.isEmpty())
      {
        Element child = children.get(0);
        set.invoke(bean, type == String.class ? child.getTextContent().trim()
          : readBean(type, child));
      }
    }
  }

  private Object readBean(Class<?> type, Element element) throws Exception
  {
    String text = element.getTextContent().trim();
    Object bean;
    if (StringConversion.class.isAssignableFrom(type) && text.length() > 0)
    {
      Constructor<?> c = type.getConstructor(String.class);
      bean = c.newInstance(text);
    }
    else
    {
      bean = type.getDeclaredConstructor().newInstance();
    }
    readProperties(bean, element);
    markClean(bean);
    return bean;
  }

  /** A bean just read is not dirty. */
  private static void markClean(Object bean)
  {
    if (bean instanceof DefaultLinkedDirtyable)
    {
      ((DefaultLinkedDirtyable) bean).markDirty(false);
    }
  }

  private static List<Element> childElements(Element parent, String name)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName()))
      {
        list.add((Element) n);
      }
    }
    return list;
  }

  private void writeProperties(Object bean, Element element) throws Exception
  {
    Class<?> beanClass = bean.getClass();
    Document document = element.getOwnerDocument();
    for (PropertyInfo info : getPropertyInfos(beanClass))
    {
      Object value = getter(beanClass, info).invoke(bean);
      if (value == null)
      {
        continue;
      }
      if (info.isAttribute())
      {
        element.setAttributeNS(null, info.getXmlName(), value.toString());
      }
      else if (value.getClass().isArray())
      {
        for (int i = 0; i < Array.getLength(value); i++)
        {
          Object item = Array.get(value, i);
          if (item != null)
          {
            element.appendChild(writeBean(item, document, info.getXmlName()));
          }
        }
      }
      else if (value instanceof String)
      {
        Element child = document.createElementNS(null, info.getXmlName());
        child.setTextContent((String) value);
        element.appendChild(child);
      }
      else
      {
        element.appendChild(writeBean(value, document, info.getXmlName()));
      }
    }
  }

  private Element writeBean(Object bean, Document document, String name) throws Exception
  {
    Element element = document.createElementNS(null, name);
    writeProperties(bean, element);
    if (bean instanceof StringConversion && bean.toString() != null)
    {
      element.appendChild(document.createTextNode(bean.toString()));
    }
    return element;
  }
}
