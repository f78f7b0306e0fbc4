// Stand-in for the IDE host: the body of a generated method, a list of statements.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

public class SourceBlock
{
  private final List<String> _statements = new ArrayList<String>();

  /** Adds a statement, given without its closing ";". */
  public void addStatement(String statement)
  {
    _statements.add(statement);
  }

  void appendText(StringBuilder sb, String indent)
  {
    sb.append(indent).append("{\n");
    for (String s : _statements)
    {
      sb.append(indent).append("  ").append(s).append(";\n");
    }
    sb.append(indent).append("}\n");
  }
}
