// Stand-in for the IDE host: a document type's name and icon, recorded by the Recognizer.
package oracle.ide.model;

import oracle.ide.util.ArrayResourceBundle;

public class DocumentInfo
{
  private final String _typeName;
  private final ArrayResourceBundle _bundle;
  private final int _iconIndex;

  /** The icon is entry iconIndex of the bundle. */
  public DocumentInfo(String typeName, ArrayResourceBundle bundle, int iconIndex)
  {
    _typeName = typeName;
    _bundle = bundle;
    _iconIndex = iconIndex;
  }
}
