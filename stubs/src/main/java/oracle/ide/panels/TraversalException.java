// Stand-in for the IDE host: a page refusing to be left, with the message to show.
package oracle.ide.panels;

import java.awt.Component;

import oracle.ide.dialogs.MessageDialog;

public class TraversalException extends Exception
{
  private final String _title;
  private final String _helpTopicId;

  public TraversalException(String message)
  {
    this(message, null, null);
  }

  public TraversalException(String message, String title, String helpTopicId)
  {
    super(message);
    _title = title;
    _helpTopicId = helpTopicId;
  }

  public String getTitle()
  {
    return _title;
  }

  public String getHelpTopicId()
  {
    return _helpTopicId;
  }

  /** Shows the message in an error dialog over the parent. */
  public void showMessageDialog(Component parent)
  {
    MessageDialog.error(parent, getMessage(), _title, _helpTopicId);
  }
}
