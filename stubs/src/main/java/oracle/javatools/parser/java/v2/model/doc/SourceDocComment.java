// Stand-in for the IDE host: the Javadoc comment of a generated method.
package oracle.javatools.parser.java.v2.model.doc;

import java.util.ArrayList;
import java.util.List;

public class SourceDocComment
{
  private final String _text;
  private final List<String> _tags = new ArrayList<String>();

  public SourceDocComment(String text)
  {
    _text = text;
  }

  /** Adds a tag line, such as "@param mapping" followed by its text. */
  public void addTag(String tag, String text)
  {
    _tags.add(tag + " " + text);
  }

  public void appendText(StringBuilder sb, String indent)
  {
    sb.append(indent).append("/**\n");
    sb.append(indent).append(" * ").append(_text).append("\n");
    for (String t : _tags)
    {
      sb.append(indent).append(" * ").append(t).append("\n");
    }
    sb.append(indent).append(" */\n");
  }
}
