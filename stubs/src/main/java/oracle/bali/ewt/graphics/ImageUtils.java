// Stand-in for the IDE host: loads images as class resources, with a shared "not loaded" image.
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public final class ImageUtils
{
  private ImageUtils()
  {
  }

  /**
   * Loads the image at the resource location, relative to the class (or absolute with a leading
   * "/"). Gives getNotLoadedImage() when it cannot be read.
   */
  public static Image getImageResource(Class<?> resourceClass, String location)
  {
    URL url = resourceClass.getResource(location);
    if (url == null)
      return _NOT_LOADED;
    try
    {
      Image image = ImageIO.read(url);
      return image != null ? image : _NOT_LOADED;
    }
    catch (IOException e)
    {
      return _NOT_LOADED;
    }
  }

  public static Image getNotLoadedImage()
  {
    return _NOT_LOADED;
  }

  private static final Image _NOT_LOADED = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
}
