package oracle.adfdt.controller.struts.legacyEditor;

import java.util.function.Predicate;

import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

/**
 * Class browser filter accepting the classes that extend a given base class, for example
 * org.apache.struts.action.Action.
 */
public class StrutsClassFilter implements Predicate<JavaClass>
{
  private final String _baseClass;
  private JavaClass _base;

  public StrutsClassFilter(String baseClass)
  {
    _baseClass = baseClass;
  }

  /**
   * True when cls is the base class or one of its subclasses. When the base class cannot be found
   * in the active project (no Struts library), nothing can be told apart and every class passes.
   */
  public boolean test(JavaClass cls)
  {
    if (_base == null)
    {
      _base = JavaManager.getJavaManager(Ide.getActiveProject()).getClass(_baseClass);
    }
    return _base == null || _base.isAssignableFrom(cls);
  }
}
