// Stand-in for the IDE host: one node per URL, created through the Recognizer and cached.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NodeFactory
{
  private static final Map<String, Node> CACHE = new HashMap<String, Node>();
  private static final List<Object[]> OBSERVERS = new ArrayList<Object[]>();

  private NodeFactory()
  {
  }

  /** The cached node for the URL, or null. */
  public static synchronized Node find(URL url)
  {
    return url == null ? null : CACHE.get(url.toString());
  }

  /** The cached node for the URL, or a new one of the class the Recognizer picks. */
  public static Node findOrCreate(URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = find(url);
    return node != null ? node : findOrCreate(Recognizer.recognizeURL(url), url);
  }

  /** The cached node for the URL, or a new one of the given class. */
  public static synchronized Node findOrCreate(Class<? extends Node> cls, URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = find(url);
    if (node != null)
    {
      return node;
    }
    try
    {
      node = cls.getDeclaredConstructor().newInstance();
    }
    catch (NoSuchMethodException | java.lang.reflect.InvocationTargetException e)
    {
      InstantiationException ie = new InstantiationException(cls.getName());
      ie.initCause(e);
      throw ie;
    }
    node.setURL(url);
    CACHE.put(url.toString(), node);
    for (Object[] entry : OBSERVERS)
    {
      if (((Class<?>)entry[1]).isInstance(node))
      {
        ((Observer)entry[0]).update(node, new UpdateMessage(UpdateMessage.OBJECT_CREATED, node));
      }
    }
    return node;
  }

  /** Forgets the node of the URL. */
  public static synchronized void uncache(URL url)
  {
    CACHE.remove(url.toString());
  }

  /** Gives the node a new URL and keeps it under that URL. */
  /** Keeps a cached node under its URL when the node is given a new one. */
  static synchronized void moved(Node node, URL oldURL)
  {
    if (oldURL != null && node.getURL() != null && CACHE.get(oldURL.toString()) == node)
    {
      CACHE.remove(oldURL.toString());
      CACHE.put(node.getURL().toString(), node);
    }
  }

  static synchronized void recache(Node node, URL newURL)
  {
    if (node.getURL() != null && CACHE.get(node.getURL().toString()) == node)
    {
      CACHE.remove(node.getURL().toString());
    }
    node.setURL(newURL);
    CACHE.put(newURL.toString(), node);
  }

  /**
   * The observer is told of each node of the type the factory holds or makes (OBJECT_CREATED,
   * with the node as the observed object).
   */
  public static synchronized void attach(Observer observer, Class<?> type)
  {
    OBSERVERS.add(new Object[] { observer, type });
    for (Node node : new ArrayList<Node>(CACHE.values()))
    {
      if (type.isInstance(node))
      {
        observer.update(node, new UpdateMessage(UpdateMessage.OBJECT_CREATED, node));
      }
    }
  }
}
