/*
 * Exposes a Tiles definition element's path and name attributes as string properties, reading and
 * writing them through the attribute accessors inherited from BaseElement over the wrapped DOM
 * element and XML model.
 */
package oracle.adfdt.controller.struts.tiles.model.impl;

import oracle.adfdt.controller.struts.model.impl.BaseElement;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

public class DefinitionImpl extends BaseElement implements Definition{
  public DefinitionImpl(XmlModel xmlModel, Element element) {
    super(xmlModel, element);
  }

  public String getPath() {
    return getAttr("path");
  }

  public void setPath(String path) {
    setAttr("path", path);
  }

  public String getName() {
    return getAttr("name");
  }

  public void setName(String name) {
    setAttr("name", name);
  }
}
