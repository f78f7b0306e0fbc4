// Stand-in for the IDE host: names of the diagram preference groups.
package oracle.diagram.framework.preference;

public final class Preferences
{
  public static final String DISPLAY_OPTIONS_GROUP = "displayOptions";

  private Preferences()
  {
  }
}
