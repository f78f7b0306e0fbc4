// Stand-in for the IDE host: icons loaded as resources beside this class.
package oracle.javatools.icons;

import java.awt.Image;
import java.awt.image.BufferedImage;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons
{
  /**
   * @param name path relative to this package, e.g. "header/struts.png"
   * @return the icon, or null when there is no such resource
   */
  public static Icon getIcon(String name)
  {
    URL url = OracleIcons.class.getResource(name);
    return url == null ? null : new ImageIcon(url);
  }

  public static Image toImage(Icon icon)
  {
    if (icon == null)
    {
      return null;
    }
    if (icon instanceof ImageIcon)
    {
      return ((ImageIcon) icon).getImage();
    }
    BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
      Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
    icon.paintIcon(null, image.getGraphics(), 0, 0);
    return image;
  }
}
