// Stand-in for the IDE host: the source model of a new Java class; the default file name is the base name plus ".java".
package oracle.jdeveloper.builder.cls;

import oracle.jdeveloper.builder.SourceModel;

public class ClassSourceModel extends SourceModel
{
  public void generateDefaultFileName(String baseName)
  {
    setFileName(baseName + ".java");
  }
}
