// Stand-in for the IDE host: names of HTML elements.
package oracle.jdevimpl.webapp.metadata;

public class HtmlMetadataKeys
{
  public static final String A_EL_NAME = "a";
  public static final String BODY_EL_NAME = "body";
}
