// Stand-in for the IDE host: a method of a class known to the project's Java model.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Method;

public class JavaMethod
{
  private final Method _method;

  public JavaMethod(Method method)
  {
    _method = method;
  }

  public String getName()
  {
    return _method.getName();
  }
}
