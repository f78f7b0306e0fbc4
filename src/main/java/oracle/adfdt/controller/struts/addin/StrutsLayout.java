package oracle.adfdt.controller.struts.addin;

/**
 * The preferred-layout listener that the Struts, page flow and Tiles add-ins register with the
 * editor manager, with the layout ("XML", "Page Flow") their editors open in. One instance serves
 * every registration.
 */
public final class StrutsLayout
{
  public static StrutsLayout getInstance()
  {
    return sInstance;
  }

  private StrutsLayout()
  {
  }

  private static final StrutsLayout sInstance = new StrutsLayout();
}
