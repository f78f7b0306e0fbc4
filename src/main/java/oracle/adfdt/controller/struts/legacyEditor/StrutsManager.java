package oracle.adfdt.controller.struts.legacyEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the StrutsListeners that the configuration dialog's panels consult.
 */
public final class StrutsManager
{
  private static final StrutsManager s_instance = new StrutsManager();

  private final List<StrutsListener> _listeners = new ArrayList<StrutsListener>();

  private StrutsManager()
  {
  }

  public static StrutsManager getInstance()
  {
    return s_instance;
  }

  /**
   * Iterates over a copy, so a listener added meanwhile does not disturb the caller.
   */
  public Iterator getListeners()
  {
    return new ArrayList<StrutsListener>(_listeners).iterator();
  }
}
