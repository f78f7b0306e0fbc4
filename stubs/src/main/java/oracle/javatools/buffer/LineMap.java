// Stand-in for the IDE host: maps offsets of a text buffer to lines, counted from 0.
package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Line starts of a text buffer, taken when the map is made. A line's end offset is the start of
 * the next line (its line break included), or the buffer's length for the last line.
 */
public class LineMap
{
  private final int _length;
  private final List<Integer> _starts = new ArrayList<Integer>();

  public LineMap(TextBuffer buffer)
  {
    String text = buffer.getText();
    _length = text.length();
    _starts.add(0);
    for (int i = 0; i < _length; i++)
    {
      if (text.charAt(i) == '\n')
      {
        _starts.add(i + 1);
      }
    }
  }

  public int getLineCount()
  {
    return _starts.size();
  }

  public int getLineStartOffset(int line)
  {
    return _starts.get(line);
  }

  public int getLineEndOffset(int line)
  {
    return line + 1 < _starts.size() ? _starts.get(line + 1) : _length;
  }

  public int getLineFromOffset(int offset)
  {
    int line = 0;
    while (line + 1 < _starts.size() && _starts.get(line + 1) <= offset)
    {
      line++;
    }
    return line;
  }
}
