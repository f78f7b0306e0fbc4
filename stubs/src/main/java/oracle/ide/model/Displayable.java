// Stand-in for the IDE host: what a navigator shows for an object.
package oracle.ide.model;

import javax.swing.Icon;

public interface Displayable
{
  String getShortLabel();

  String getLongLabel();

  Icon getIcon();

  String getToolTipText();
}
