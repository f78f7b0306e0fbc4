// Stand-in for the IDE host: a class known to the project's Java model: a source file of the project or a class on the class path.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.jdeveloper.java.JavaManager;

/**
 * A class read by reflection, or a class of the project's sources known by its name and the name
 * of its superclass.
 */
public class JavaClass
{
  private final Class<?> _class;
  private final JavaManager _manager;
  private final String _name;
  private final String _superclassName;

  public JavaClass(Class<?> cls)
  {
    _class = cls;
    _manager = null;
    _name = cls.getName();
    _superclassName = null;
  }

  /** A class of the project's sources; the manager finds its superclass. */
  public JavaClass(JavaManager manager, String name, String superclassName)
  {
    _class = null;
    _manager = manager;
    _name = name;
    _superclassName = superclassName;
  }

  public String getName()
  {
    return _name;
  }

  /** The superclass, or null when it is unknown or there is none. */
  public JavaClass getSuperclass()
  {
    if (_class != null)
    {
      return _class.getSuperclass() == null ? null : new JavaClass(_class.getSuperclass());
    }
    return _manager.getClass(_superclassName);
  }

  /** True when the other class is this class or extends it (or, by reflection, implements it). */
  public boolean isAssignableFrom(JavaClass other)
  {
    for (JavaClass c = other; c != null; c = c.getSuperclass())
    {
      if (_name.equals(c._name))
      {
        return true;
      }
      if (_class != null && c._class != null)
      {
        return _class.isAssignableFrom(c._class);
      }
    }
    return false;
  }

  /** The public methods, inherited ones included (for a source class, those it inherits). */
  public Collection<JavaMethod> getMethods()
  {
    if (_class == null)
    {
      JavaClass superclass = getSuperclass();
      return superclass == null ? new ArrayList<JavaMethod>() : superclass.getMethods();
    }
    List<JavaMethod> methods = new ArrayList<JavaMethod>();
    for (Method m : _class.getMethods())
    {
      methods.add(new JavaMethod(m));
    }
    return methods;
  }
}
