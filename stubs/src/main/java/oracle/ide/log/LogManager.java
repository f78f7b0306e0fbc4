// Stand-in for the IDE host: owns the log window's message page.
package oracle.ide.log;

public class LogManager
{
  private static final LogManager sInstance = new LogManager();

  private final LogPage _msgPage = new LogPage();

  public static LogManager getLogManager()
  {
    return sInstance;
  }

  public LogPage getMsgPage()
  {
    return _msgPage;
  }
}
