package oracle.adfdt.controller.prop;

import java.beans.PropertyVetoException;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The rule of an attribute that is required and unique among the element's siblings (an
 * action's path, a set-property's property, a forward's name): an empty value, or a value that
 * another sibling already has, is vetoed with the message the subclass sets.
 */
public abstract class RequiredUniqueProp
{
  private String _emptyAttrException;
  private String _uniqueAttrException;

  /**
   * Sets the message given when the new value is empty.
   */
  protected void setEmptyAttrException(String message)
  {
    _emptyAttrException = message;
  }

  /**
   * Sets the message given when a sibling already has the new value.
   */
  protected void setUniqueAttrException(String message)
  {
    _uniqueAttrException = message;
  }

  /**
   * Gets the checked attribute's value of a sibling.
   */
  protected abstract String getAttributeValue(Object sibling);

  /**
   * Gets the elements the value must differ from (the element itself may be among them).
   * @return the siblings, or null if there are none to compare with
   */
  protected abstract List getSiblings(JDevXmlContext context);

  /**
   * Gets a sibling's element.
   */
  protected abstract Element getElement(Object sibling);

  /**
   * Tells the rule which element the checked element sits (or will sit) under, for rules
   * whose siblings depend on it. This base rule has no use for it.
   */
  protected void setParent(JDevXmlContext context, Node parent)
  {
  }

  /**
   * Checks a new value of the attribute of an element under the given parent: the value the
   * inspector is about to write, or that of an element a wizard is about to insert.
   * @param context the XML context of the file
   * @param node the element whose attribute changes
   * @param parent the element it sits or will sit under
   * @param attrName the attribute's name
   * @param attrValue the attribute's current value
   * @param newValue the new value
   * @throws PropertyVetoException with the rule's message when the value is not allowed
   */
  public void validate(JDevXmlContext context, Node node, Node parent, String attrName,
                       Object attrValue, Object newValue)
    throws PropertyVetoException
  {
    setParent(context, parent);
    vetoableChange(context, node, attrName, attrValue, newValue);
  }

  /**
   * Vetoes an empty value, then a value that a sibling other than the node already has.
   */
  protected void vetoableChange(JDevXmlContext context, Node node, String attrName,
                                Object attrValue, Object newValue)
    throws PropertyVetoException
  {
    String value = (newValue == null) ? null : newValue.toString();
    if (value == null || value.trim().length() == 0)
    {
      throw new PropertyVetoException(_emptyAttrException, null);
    }

    List siblings = getSiblings(context);
    if (siblings == null)
    {
      return;
    }
    for (int i = 0; i < siblings.size(); i++)
    {
      Object sibling = siblings.get(i);
      if (sibling == null || getElement(sibling) == node)
      {
        continue;
      }
      if (value.equals(getAttributeValue(sibling)))
      {
        throw new PropertyVetoException(_uniqueAttrException, null);
      }
    }
  }
}
