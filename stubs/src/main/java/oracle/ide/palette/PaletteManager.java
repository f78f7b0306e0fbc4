// Stand-in for the IDE host: the component palette; keeps the listeners add-ins give it.
package oracle.ide.palette;

import java.util.ArrayList;
import java.util.List;

public class PaletteManager
{
  private static final PaletteManager sInstance = new PaletteManager();

  private final List<Object> _displayableListeners = new ArrayList<Object>();

  public static PaletteManager getPaletteManager()
  {
    return sInstance;
  }

  /** Records a listener asked which palette pages to show. */
  public void addPaletteDisplayableListener(Object listener)
  {
    _displayableListeners.add(listener);
  }

  public List<Object> getPaletteDisplayableListeners()
  {
    return new ArrayList<Object>(_displayableListeners);
  }
}
