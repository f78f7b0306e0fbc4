// Stand-in for the IDE host: a Java source file being generated (package, imports, classes), written out as text.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

public class SourceFile
{
  private final String _packageName;
  private final List<String> _imports = new ArrayList<String>();
  private final List<SourceClass> _classes = new ArrayList<SourceClass>();

  /** @param packageName the package, or null / "" for the default package */
  public SourceFile(String packageName)
  {
    _packageName = packageName;
  }

  public String getPackageName()
  {
    return _packageName;
  }

  /** Adds an import unless the file has it. */
  public void addImport(String name)
  {
    if (!_imports.contains(name))
    {
      _imports.add(name);
    }
  }

  /** Adds a new top-level class to the file. */
  public SourceClass addClass(String name)
  {
    SourceClass cls = new SourceClass(this, name);
    _classes.add(cls);
    return cls;
  }

  /** The Java text of the file. */
  public String getText()
  {
    StringBuilder sb = new StringBuilder();
    if (_packageName != null && _packageName.length() > 0)
    {
      sb.append("package ").append(_packageName).append(";\n\n");
    }
    for (String i : _imports)
    {
      sb.append("import ").append(i).append(";\n");
    }
    if (!_imports.isEmpty())
    {
      sb.append("\n");
    }
    for (SourceClass c : _classes)
    {
      c.appendText(sb);
    }
    return sb.toString();
  }
}
