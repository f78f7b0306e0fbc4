package oracle.adfdt.controller.struts.view.xml;

import oracle.adfdt.controller.struts.view.Link;
import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.adfdt.controller.struts.view.ViewArb;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * A link held by an element of an XML page (JSP, HTML). Subclasses write a changed link back to
 * the element's attribute through setAttributeNS.
 */
public abstract class XmlLink extends Link
{
  /**
   * @param iterator the iterator that found the link
   * @param element the element that holds the link
   * @param model the XML model of the page
   * @param contextPath the context path
   * @param servletPath the servlet path
   * @param type the link type, one of Link's *_TYPE values
   * @param target the target kind, one of Link's *_TARGET values
   */
  protected XmlLink(LinkIterator iterator, Element element, XmlModel model, String contextPath,
                    String servletPath, int type, int target)
  {
    super(iterator, contextPath, servletPath, type, target);
    _element = element;
    _model = model;
  }

  /**
   * Sets an attribute of the link's element in one undoable transaction of the page's model. The
   * namespace of the element itself (a tag library's, for a Struts tag) names the element's own
   * unprefixed attribute, which the DOM keeps in no namespace. A read-only page, or a commit the
   * model refuses, leaves the element as it was.
   */
  protected void setAttributeNS(String namespace, String name, String value)
  {
    if (_model.isReadOnly())
    {
      return;
    }
    if ((namespace != null) && namespace.equals(_element.getNamespaceURI()))
    {
      namespace = null;
    }
    _model.startTransaction(ViewArb.format(ViewArb.SET_ATTR, name, value));
    try
    {
      _element.setAttributeNS(namespace, name, value);
      _model.commitTransaction();
    }
    catch (XmlCommitException ex)
    {
      _model.rollbackTransaction();
    }
  }

  private final Element _element;
  private final XmlModel _model;
}
