// Stand-in for the IDE host: edits a generated Java source model (imports, methods, statements, doc comments).
package oracle.jdeveloper.java.util;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

public class SourceUtils
{
  public static void addImport(SourceFile file, String name)
  {
    file.addImport(name);
  }

  /** Adds a method with an empty body to the class. */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name,
    int modifiers)
  {
    return cls.addMethod(returnType, name, modifiers);
  }

  public static void addMethodParameter(SourceMethod method, String type, String name)
  {
    method.addParameter(type, name);
  }

  public static void addThrows(SourceMethod method, String type)
  {
    method.addThrows(type);
  }

  /** Adds "return expression;" to the block. */
  public static void addReturn(SourceBlock block, String expression)
  {
    block.addStatement("return " + expression);
  }

  /** Adds "expression;" to the block. */
  public static void addExpressionStatement(SourceBlock block, String expression)
  {
    block.addStatement(expression);
  }

  /** Gives the method a doc comment with the text and returns it. */
  public static SourceDocComment addDocComment(SourceMethod method, String text)
  {
    SourceDocComment comment = new SourceDocComment(text);
    method.setDocComment(comment);
    return comment;
  }

  public static void addDocTag(SourceDocComment comment, String tag, String text)
  {
    comment.addTag(tag, text);
  }
}
