// Stand-in for the IDE host: the host's wizard strings used by this add-in.
package oracle.jdevimpl.resource;

public class WizardsArb
{
  public static String getString(int key)
  {
    switch (key)
    {
      case 130:
        return "Select a value or type one";
      default:
        return null;
    }
  }
}
