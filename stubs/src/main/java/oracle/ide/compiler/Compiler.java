// Stand-in for the IDE host: the build system; keeps the copy listeners add-ins give it (no compiling happens).
package oracle.ide.compiler;

import java.util.ArrayList;
import java.util.List;

public class Compiler
{
  private static final Compiler sInstance = new Compiler();

  private final List<Object> _copyListeners = new ArrayList<Object>();

  public static Compiler getCompiler()
  {
    return sInstance;
  }

  /** Records a listener told when files are copied to the output folder. */
  public void addCopyListener(Object listener)
  {
    _copyListeners.add(listener);
  }

  public List<Object> getCopyListeners()
  {
    return new ArrayList<Object>(_copyListeners);
  }
}
