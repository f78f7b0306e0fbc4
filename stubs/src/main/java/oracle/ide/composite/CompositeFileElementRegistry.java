// Stand-in for the IDE host: keeps the composite proxies and answers an element's composite files through them.
package oracle.ide.composite;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Element;

public final class CompositeFileElementRegistry
{
  private static final List<CompositeFileElementProxy> sProxies =
    new ArrayList<CompositeFileElementProxy>();

  private CompositeFileElementRegistry()
  {
  }

  public static void registerCompositeProxy(CompositeFileElementProxy proxy)
  {
    sProxies.add(proxy);
  }

  /** The files of the element as its proxy lists them, or null when no proxy speaks for it. */
  public static URL[] getCompositeFileURLs(Element element)
  {
    for (CompositeFileElementProxy proxy : sProxies)
    {
      if (proxy.getCompositeElementClass().isInstance(element))
      {
        return proxy.getCompositeFileURLs(element);
      }
    }
    return null;
  }

  /** Tells the host that an element's set of files changed; the stand-in has no view to refresh. */
  public static void fireCompositeStateChanged(Element element)
  {
  }
}
