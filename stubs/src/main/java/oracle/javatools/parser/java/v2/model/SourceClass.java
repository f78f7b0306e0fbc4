// Stand-in for the IDE host: a class of a generated Java source file.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class SourceClass
{
  private final SourceFile _file;
  private final String _name;
  private String _superclass;
  private final int _modifiers = Modifier.PUBLIC;
  private final List<SourceMethod> _methods = new ArrayList<SourceMethod>();

  SourceClass(SourceFile file, String name)
  {
    _file = file;
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String getQualifiedName()
  {
    String pkg = _file.getPackageName();
    return pkg == null || pkg.length() == 0 ? _name : pkg + "." + _name;
  }

  public void setSuperclass(String superclass)
  {
    _superclass = superclass;
  }

  /** Adds a method with an empty body. */
  public SourceMethod addMethod(String returnType, String name, int modifiers)
  {
    SourceMethod method = new SourceMethod(returnType, name, modifiers);
    _methods.add(method);
    return method;
  }

  void appendText(StringBuilder sb)
  {
    String mods = Modifier.toString(_modifiers);
    sb.append(mods).append(mods.length() > 0 ? " " : "").append("class ").append(_name);
    if (_superclass != null && _superclass.length() > 0)
    {
      sb.append(" extends ").append(_superclass);
    }
    sb.append("\n{\n");
    for (int i = 0; i < _methods.size(); i++)
    {
      if (i > 0)
      {
        sb.append("\n");
      }
      _methods.get(i).appendText(sb, "  ");
    }
    sb.append("}\n");
  }
}
