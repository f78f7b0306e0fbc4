// Stand-in for the IDE host: the preferences-dialog page made of a transfer panel class and the preferences it edits (recorded).
package oracle.modeler.preference.ui;

import oracle.diagram.framework.preference.PreferenceDefinition;

public class GenericPanelContentHandler
{
  /**
   * @param panelClass the TransferPanel subclass shown on the page
   * @param preferences the preferences the panel edits
   * @param name the page name
   */
  public GenericPanelContentHandler(Class panelClass, PreferenceDefinition[] preferences,
                                    String name)
  {
    mPanelClass = panelClass;
    mPreferences = preferences;
    mName = name;
  }

  public Class getPanelClass()
  {
    return mPanelClass;
  }

  public PreferenceDefinition[] getPreferences()
  {
    return mPreferences;
  }

  public String getName()
  {
    return mName;
  }

  private final Class mPanelClass;
  private final PreferenceDefinition[] mPreferences;
  private final String mName;
}
