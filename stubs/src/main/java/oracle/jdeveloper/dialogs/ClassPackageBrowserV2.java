// Stand-in for the IDE host: asks the user for a class name (a Swing input box).
package oracle.jdeveloper.dialogs;

import java.awt.Component;
import java.util.function.Predicate;

import javax.swing.JOptionPane;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

public class ClassPackageBrowserV2
{
  /**
   * @param mode what may be chosen (classes, packages or both; not used here)
   * @param filter accepts the classes that may be chosen (a class the project does not know
   *   passes)
   * @return the qualified class name, or null when the user cancels or the filter refuses it
   */
  public static String browseClassOrPackage(Component parent, Project project, int mode,
    Predicate<JavaClass> filter)
  {
    String name = JOptionPane.showInputDialog(parent, "Class name:");
    if (name == null || name.trim().isEmpty())
    {
      return null;
    }
    name = name.trim();
    JavaClass cls = project == null ? null : JavaManager.getJavaManager(project).getClass(name);
    return filter == null || cls == null || filter.test(cls) ? name : null;
  }
}
