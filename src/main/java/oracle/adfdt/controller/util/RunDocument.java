package oracle.adfdt.controller.util;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.BrowseablePaths;

/**
 * A node that stands for what is selected in a context so that the Run and Debug commands can run
 * it. Its one browseable path is the path a subclass finds for the selection, such as "login.do";
 * its URL is that path under the project's HTML root.
 */
public abstract class RunDocument extends Node implements BrowseablePaths, Displayable
{
  protected RunDocument(Context context)
  {
    _context = context;
    String[] pathAndLabel = findPathAndLabel(context);
    _path = (pathAndLabel[0] != null) ? pathAndLabel[0] : "";
    _label = (pathAndLabel[1] != null) ? pathAndLabel[1] : "";

    Project project = context.getProject();
    if (project != null)
    {
      URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
      if (root != null)
      {
        setURL(URLFactory.newURL(root, _path));
      }
    }
  }

  /**
   * Finds what to run for the context's selection.
   * @return a two-entry array: the path to run, relative to the context root, then its label
   */
  public abstract String[] findPathAndLabel(Context context);

  /**
   * @return 1 when a path was found, else 0
   */
  public int getBrowseablePathCount()
  {
    return CommonUtils.isDefined(_path) ? 1 : 0;
  }

  public String getBrowseablePath(int index)
  {
    return _path;
  }

  public Displayable getDisplayable(int index)
  {
    return this;
  }

  /**
   * The label found for the selection, or the path when there is no label.
   */
  public String getShortLabel()
  {
    return CommonUtils.isDefined(_label) ? _label : _path;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  /**
   * The icon of the node the selection belongs to.
   */
  public Icon getIcon()
  {
    Node node = _context.getNode();
    return (node != null) ? node.getIcon() : null;
  }

  private final Context _context;
  private final String _path;
  private final String _label;
}
