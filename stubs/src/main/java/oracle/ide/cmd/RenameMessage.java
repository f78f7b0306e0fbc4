// Stand-in for the IDE host: the update a project sends its observers when a child is renamed.
package oracle.ide.cmd;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;

/**
 * Tells observers that a node was renamed (sent once before and once after the rename).
 */
public class RenameMessage extends UpdateMessage
{
  private final Node _renamedNode;
  private final URL _oldURL;
  private final boolean _preRename;

  public RenameMessage(Node renamedNode, URL oldURL, boolean preRename)
  {
    super(UpdateMessage.CHILD_RENAMED, renamedNode);
    _renamedNode = renamedNode;
    _oldURL = oldURL;
    _preRename = preRename;
  }

  /** The renamed node, or null when the message is not a rename. */
  public static Node getRenamedNode(UpdateMessage message)
  {
    return message instanceof RenameMessage ? ((RenameMessage)message)._renamedNode : null;
  }

  /** The node's URL before the rename, or null when the message is not a rename. */
  public static URL getOldURL(UpdateMessage message)
  {
    return message instanceof RenameMessage ? ((RenameMessage)message)._oldURL : null;
  }

  /** True for the message sent before the rename takes place. */
  public static boolean isPreRenameMessage(UpdateMessage message)
  {
    return message instanceof RenameMessage && ((RenameMessage)message)._preRename;
  }
}
