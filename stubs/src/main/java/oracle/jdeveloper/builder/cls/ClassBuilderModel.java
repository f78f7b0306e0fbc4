// Stand-in for the IDE host: the state of a new-class builder; writes the Java source under the project's source path.
package oracle.jdeveloper.builder.cls;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The package defaults to the project's default package, the class name to the source model's
 * default file name (without ".java"), the superclass to getDefaultBaseClass(); all three are
 * taken in initializeFromContext. build writes <source path>/<package>/<class>.java from the
 * source model that generate fills, adds the node to the project and returns it.
 */
public abstract class ClassBuilderModel extends AbstractBuilderModel
{
  private String _package;
  private String _className;
  private String _superclass;
  private boolean _clearExistingFiles = true;

  public ClassBuilderModel(Context context)
  {
    super(context);
  }

  protected SourceModel createSourceModel()
  {
    return new ClassSourceModel();
  }

  protected void initializeFromContext(Context context)
  {
    super.initializeFromContext(context);
    _package = JavaProject.getInstance(getProject()).getDefaultPackage();
    getSourceModel().generateDefaultFileName(getBaseName());
    String name = getSourceModel().getFileName();
    _className = name.endsWith(".java") ? name.substring(0, name.length() - 5) : name;
    _superclass = getDefaultBaseClass();
  }

  public String getPackage()
  {
    return _package;
  }

  public void setPackage(String packageName)
  {
    _package = packageName;
  }

  public String getClassName()
  {
    return _className;
  }

  public void setClassName(String className)
  {
    _className = className;
  }

  public String getQualifiedClassName()
  {
    return _package == null || _package.length() == 0 ? _className : _package + "." + _className;
  }

  public String getSuperclass()
  {
    return _superclass;
  }

  public void setSuperclass(String superclass)
  {
    _superclass = superclass;
  }

  /** False keeps an existing file as it is instead of writing over it. */
  public void setClearExistingFiles(boolean clear)
  {
    _clearExistingFiles = clear;
  }

  protected boolean isSuperclassEditable()
  {
    return false;
  }

  protected String getDefaultBaseClass()
  {
    String[] classes = getDefaultBaseClasses();
    return classes == null || classes.length == 0 ? null : classes[0];
  }

  protected String[] getDefaultBaseClasses()
  {
    return new String[] { "java.lang.Object" };
  }

  /** Fills the new class; here it only gets its superclass (imported when in a package). */
  protected void generate(SourceFile file, SourceClass cls)
  {
    if (_superclass != null && !"java.lang.Object".equals(_superclass))
    {
      String simple = _superclass.substring(_superclass.lastIndexOf('.') + 1);
      if (_superclass.indexOf('.') > 0 && !simple.equals(_className))
      {
        file.addImport(_superclass);
        cls.setSuperclass(simple);
      }
      else
      {
        cls.setSuperclass(_superclass);
      }
    }
  }

  protected Node build() throws Exception
  {
    URL root = PathsConfiguration.getInstance(getProject()).getSourcePath().getFirstEntry();
    String path = (_package == null || _package.length() == 0 ? ""
      : _package.replace('.', '/') + "/") + _className + ".java";
    URL url = new URL(root, path);
    File file = URLFileSystem.toFile(url);
    if (_clearExistingFiles || !file.exists())
    {
      SourceFile source = new SourceFile(_package);
      generate(source, source.addClass(_className));
      try (OutputStream out = URLFileSystem.openOutputStream(url))
      {
        out.write(source.getText().getBytes(StandardCharsets.UTF_8));
      }
    }
    if (_package != null && _package.length() > 0)
    {
      JavaProject.getInstance(getProject()).addRecentPackage(_package);
    }
    Node node = NodeFactory.findOrCreate(url);
    getProject().add(node, true);
    return node;
  }
}
