// Stand-in for the IDE host: lays out rows of components on a panel with a GridBagLayout.
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;

/**
 * Collects components row by row (nl() ends a row) and adds them to a panel.
 */
public class LayoutBuilder
{
  private final List<Component> _components = new ArrayList<Component>();
  private final List<GridBagConstraints> _constraints = new ArrayList<GridBagConstraints>();
  private int _anchor = GridBagConstraints.NORTHWEST;
  private int _x;
  private int _y;

  public void setDefaultAnchor(int anchor)
  {
    _anchor = anchor;
  }

  /**
   * Adds a component in the next cell of the row.
   * @param width the number of columns it spans
   * @param fillVertical whether it grows in height
   * @param fillHorizontal whether it grows in width
   */
  public void add(Component c, Insets insets, int width, boolean fillVertical,
    boolean fillHorizontal)
  {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = _x;
    gbc.gridy = _y;
    gbc.gridwidth = width;
    gbc.insets = insets;
    gbc.anchor = _anchor;
    gbc.weightx = fillHorizontal ? 1.0 : 0.0;
    gbc.weighty = fillVertical ? 1.0 : 0.0;
    if (fillVertical && fillHorizontal)
    {
      gbc.fill = GridBagConstraints.BOTH;
    }
    else if (fillHorizontal)
    {
      gbc.fill = GridBagConstraints.HORIZONTAL;
    }
    else if (fillVertical)
    {
      gbc.fill = GridBagConstraints.VERTICAL;
    }
    _components.add(c);
    _constraints.add(gbc);
    _x += width;
  }

  public void addHGap()
  {
    add(Box.createHorizontalStrut(6), new Insets(0, 0, 0, 0), 1, false, false);
  }

  public void addVFiller()
  {
    add(Box.createVerticalGlue(), new Insets(0, 0, 0, 0), 1, true, false);
  }

  /** Ends the current row. */
  public void nl()
  {
    _x = 0;
    _y++;
  }

  public void addToPanel(Container panel)
  {
    panel.setLayout(new GridBagLayout());
    for (int i = 0; i < _components.size(); i++)
    {
      panel.add(_components.get(i), _constraints.get(i));
    }
  }
}
