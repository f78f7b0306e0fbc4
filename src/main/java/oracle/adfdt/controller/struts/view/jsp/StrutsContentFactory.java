package oracle.adfdt.controller.struts.view.jsp;

import java.util.HashMap;

import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdevimpl.webapp.model.content.ContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.LeafElement;

//----------------------------------------------------------------------------
//-- StrutsContentFactory

/**
 * A factory for the proper creation of the strongly typed JSP content.
 */
public class StrutsContentFactory implements ContentFactory
  {
  //-- Data members

  private static final HashMap _mTagToClass = new HashMap();

  //-- Static initialization

  static
    { initInternal(); }

  //-- Static

  private static void
  initInternal()
    {
    // Lookup is an exact, case-sensitive match on the name passed to create, so both the bare and
    // the prefixed form are registered.
    _mTagToClass.put("message",
                     LeafElement.class);
    _mTagToClass.put("bean:message",
                     LeafElement.class);
    }

  //-- ContentFactory method

  @Override
  public GenericNode
  create(String localName, String namespaceURI, GrammarResolver gr)
    {
    // Look up a Struts-specific content class first
    GenericNode content = StrutsContentFactory.createImpl(localName);

    // Fall back to the generic content factory
    if (content == null)
      content = GenericContentFactory.getInstance().create(localName,
                                                           namespaceURI, gr);

    // Null from createImpl, for an unmapped name or a failed instantiation, leads to the generic
    // factory.
    return content;
    }

  //-- Private static

  private static GenericNode
  createImpl(String tagName)
    {
    // Return the corresponding Content
    Class clazz = (Class)_mTagToClass.get(tagName);

    return instantiate(clazz);
    }

  /**
   * Each call builds a new instance with the no-arg constructor. Any exception gives null, which
   * sends create to the generic factory.
   */
  private static GenericNode
  instantiate(Class clazz)
    {
    // Unmapped tag names arrive here as a null class.
    if (clazz == null)
      return null;
    try
      {
      return (GenericNode)clazz.newInstance();
      }
    catch (Exception e)
      {
      return null;
      }
    }
  }
