// Stand-in for the IDE host: finds classes for a project, in its source files first, then on the class path.
package oracle.jdeveloper.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Kept as a setting of the project.
 */
public class JavaManager
{
  private final Project _project;

  private JavaManager(Project project)
  {
    _project = project;
  }

  public static JavaManager getJavaManager(Project project)
  {
    JavaManager manager = (JavaManager) project.getSetting(JavaManager.class);
    if (manager == null)
    {
      manager = new JavaManager(project);
      project.setSetting(JavaManager.class, manager);
    }
    return manager;
  }

  /**
   * @param name the qualified class name
   * @return the class, or null when neither the project's source path nor the class path has it
   */
  public JavaClass getClass(String name)
  {
    if (name == null)
    {
      return null;
    }
    for (Iterator<URL> it = PathsConfiguration.getInstance(_project).getSourcePath().iterator();
      it.hasNext(); )
    {
      File root = URLFileSystem.toFile(it.next());
      File source = root == null ? null : new File(root, name.replace('.', '/') + ".java");
      if (source != null && source.isFile())
      {
        return readSource(name, source);
      }
    }
    try
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      return new JavaClass(Class.forName(name, false,
        loader != null ? loader : JavaManager.class.getClassLoader()));
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return null;
    }
  }

  /** A source class, with its superclass name qualified through its imports or its package. */
  private JavaClass readSource(String name, File source)
  {
    String text;
    try
    {
      text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      return null;
    }
    String simple = name.substring(name.lastIndexOf('.') + 1);
    Matcher m = Pattern.compile("class\\s+" + Pattern.quote(simple)
      + "\\s+extends\\s+([\\w.]+)").matcher(text);
    String superclass = "java.lang.Object";
    if (m.find())
    {
      superclass = m.group(1);
      if (superclass.indexOf('.') < 0)
      {
        Matcher imp = Pattern.compile("import\\s+([\\w.]*\\." + Pattern.quote(superclass)
          + ")\\s*;").matcher(text);
        int dot = name.lastIndexOf('.');
        if (imp.find())
        {
          superclass = imp.group(1);
        }
        else if (dot > 0)
        {
          superclass = name.substring(0, dot) + "." + superclass;
        }
      }
    }
    return new JavaClass(this, name, superclass);
  }
}
