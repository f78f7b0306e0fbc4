// Stand-in for the IDE host: tells which files make up one composite element (e.g. a config and its diagram file).
package oracle.ide.composite;

import java.net.URL;

import oracle.ide.model.Element;

public interface CompositeFileElementProxy
{
  /** The element class this proxy speaks for. */
  Class getCompositeElementClass();

  /** The files of the given element, the main one first. */
  URL[] getCompositeFileURLs(Element compositeElement);
}
