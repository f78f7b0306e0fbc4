// Stand-in for the IDE host: one entry of a master-detail dialog's tree: a label and the page class shown for it.
package oracle.ide.panels;

public class Navigable
{
  private final String _label;
  private final Class _panelClass;

  public Navigable(String label, Class panelClass)
  {
    _label = label;
    _panelClass = panelClass;
  }

  public String getLabel()
  {
    return _label;
  }

  public Class getPanelClass()
  {
    return _panelClass;
  }

  public String toString()
  {
    return _label;
  }
}
