// Stand-in for the IDE host: a project's content sets, by key, kept among the project's settings.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class ProjectContent
{
  private final Map<String, ContentSet> _sets = new HashMap<String, ContentSet>();

  /** The project's content, made on first use. */
  public static synchronized ProjectContent getInstance(Project project)
  {
    ProjectContent content = (ProjectContent)project.getSetting(ProjectContent.class);
    if (content == null)
    {
      content = new ProjectContent();
      project.setSetting(ProjectContent.class, content);
    }
    return content;
  }

  /** The content set of the key, made empty on first use. */
  public synchronized ContentSet getContentSet(String key)
  {
    ContentSet set = _sets.get(key);
    if (set == null)
    {
      set = new ContentSet();
      _sets.put(key, set);
    }
    return set;
  }
}
