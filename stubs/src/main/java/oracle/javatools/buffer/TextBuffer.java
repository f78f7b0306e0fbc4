// Stand-in for the IDE host: the editable text of a text node, held in memory.
package oracle.javatools.buffer;

/**
 * The characters of a document, with offsets counted from 0.
 */
public class TextBuffer
{
  private final StringBuilder _text = new StringBuilder();

  public TextBuffer()
  {
  }

  public TextBuffer(String text)
  {
    _text.append(text);
  }

  public int getLength()
  {
    return _text.length();
  }

  public String getString(int start, int length)
  {
    return _text.substring(start, start + length);
  }

  public char[] getChars(int start, int length)
  {
    return getString(start, length).toCharArray();
  }

  /** The whole text. */
  public String getText()
  {
    return _text.toString();
  }

  public void insert(int offset, char[] chars)
  {
    _text.insert(offset, chars);
  }

  public void append(char[] chars)
  {
    _text.append(chars);
  }

  public void remove(int offset, int count)
  {
    _text.delete(offset, offset + count);
  }

  public void removeToEnd(int offset)
  {
    _text.setLength(offset);
  }

  public LineMap getLineMap()
  {
    return new LineMap(this);
  }
}
