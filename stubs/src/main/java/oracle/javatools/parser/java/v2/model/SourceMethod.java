// Stand-in for the IDE host: a method of a generated Java class.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

public class SourceMethod
{
  private final String _returnType;
  private final String _name;
  private final int _modifiers;
  private final List<String> _parameters = new ArrayList<String>();
  private final List<String> _throws = new ArrayList<String>();
  private final SourceBlock _block = new SourceBlock();
  private SourceDocComment _docComment;

  SourceMethod(String returnType, String name, int modifiers)
  {
    _returnType = returnType;
    _name = name;
    _modifiers = modifiers;
  }

  public String getName()
  {
    return _name;
  }

  public void addParameter(String type, String name)
  {
    _parameters.add(type + " " + name);
  }

  public void addThrows(String type)
  {
    _throws.add(type);
  }

  public SourceBlock getBlock()
  {
    return _block;
  }

  /** The method's doc comment, or null. */
  public SourceDocComment getDocComment()
  {
    return _docComment;
  }

  public void setDocComment(SourceDocComment docComment)
  {
    _docComment = docComment;
  }

  void appendText(StringBuilder sb, String indent)
  {
    if (_docComment != null)
    {
      _docComment.appendText(sb, indent);
    }
    String mods = Modifier.toString(_modifiers);
    sb.append(indent).append(mods).append(mods.length() > 0 ? " " : "");
    sb.append(_returnType).append(" ").append(_name).append("(");
    sb.append(String.join(", ", _parameters)).append(")");
    if (!_throws.isEmpty())
    {
      sb.append(" throws ").append(String.join(", ", _throws));
    }
    sb.append("\n");
    _block.appendText(sb, indent);
  }
}
