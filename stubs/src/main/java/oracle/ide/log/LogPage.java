// Stand-in for the IDE host: a log window page; keeps the messages logged to it.
package oracle.ide.log;

import java.util.ArrayList;
import java.util.List;

public class LogPage
{
  private final List<String> _messages = new ArrayList<String>();

  public synchronized void log(String message)
  {
    _messages.add(message);
  }

  /** The messages logged so far, oldest first. */
  public synchronized List<String> getMessages()
  {
    return new ArrayList<String>(_messages);
  }
}
