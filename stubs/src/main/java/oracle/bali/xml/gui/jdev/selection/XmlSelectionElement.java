// Stand-in for the IDE host: an IDE selection element for a node selected in an XML model.
package oracle.bali.xml.gui.jdev.selection;

import javax.swing.Icon;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Element;

import org.w3c.dom.Node;

public class XmlSelectionElement implements Element
{
  public XmlSelectionElement(XmlModel model, Node node)
  {
    _model = model;
    _node = node;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public Node getNode()
  {
    return _node;
  }

  public String getShortLabel()
  {
    return _node == null ? "" : _node.getNodeName();
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  /**
   * The node's icon from the model's metadata.
   */
  public Icon getIcon()
  {
    return _model == null ? null : _model.getXmlMetadataResolver().getSmallIcon(_node);
  }

  private final XmlModel _model;
  private final Node _node;
}
