// Stand-in for the IDE host: a resource bundle whose entries are looked up by index in getContents().
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A ResourceBundle over an array. The array is read on first lookup, because some bundles build
 * their static accessor before their own contents field is set. Icon and image entries are
 * resource paths resolved beside the bundle class.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  private Object[] _contents;

  protected abstract Object[] getContents();

  private Object get(int index)
  {
    if (_contents == null)
    {
      _contents = getContents();
    }
    return _contents[index];
  }

  public String getStringImpl(int index)
  {
    Object o = get(index);
    return o == null ? null : o.toString();
  }

  public char getCharImpl(int index)
  {
    Object o = get(index);
    if (o instanceof Character)
    {
      return ((Character)o).charValue();
    }
    String s = o == null ? "" : o.toString();
    return s.length() == 0 ? '\0' : s.charAt(0);
  }

  public char getMnemonicImpl(int index)
  {
    return getCharImpl(index);
  }

  public Integer getIntegerImpl(int index)
  {
    Object o = get(index);
    if (o == null || o instanceof Integer)
    {
      return (Integer)o;
    }
    return Integer.valueOf(o.toString().trim());
  }

  public String formatImpl(int index, Object... params)
  {
    return MessageFormat.format(getStringImpl(index), params);
  }

  public Icon getIconImpl(int index)
  {
    Object o = get(index);
    if (o instanceof Icon)
    {
      return (Icon)o;
    }
    URL url = findResource(o);
    return url == null ? null : new ImageIcon(url);
  }

  public Image getImageImpl(int index)
  {
    Object o = get(index);
    if (o instanceof Image)
    {
      return (Image)o;
    }
    URL url = findResource(o);
    return url == null ? null : new ImageIcon(url).getImage();
  }

  /** An entry's path, relative to the bundle class (or absolute with a leading '/'). */
  private URL findResource(Object path)
  {
    return path == null ? null : getClass().getResource(path.toString());
  }

  protected Object handleGetObject(String key)
  {
    try
    {
      int index = Integer.parseInt(key);
      if (index >= 0 && index < getContents().length)
      {
        return get(index);
      }
    }
    catch (NumberFormatException e)
    {
    }
    return null;
  }

  public Enumeration<String> getKeys()
  {
    java.util.List<String> keys = new java.util.ArrayList<String>();
    Object[] contents = getContents();
    for (int i = 0; contents != null && i < contents.length; i++)
    {
      keys.add(Integer.toString(i));
    }
    return Collections.enumeration(keys);
  }
}
