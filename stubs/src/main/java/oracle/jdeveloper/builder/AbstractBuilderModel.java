// Stand-in for the IDE host: the state of a builder (a wizard that makes a file): context, project, source model.
package oracle.jdeveloper.builder;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The constructor makes the source model (createSourceModel) and then calls
 * initializeFromContext, so both run before a subclass's own constructor body and field
 * initializers. commitWizardState makes the node (build) and hands it to postProcess.
 */
public abstract class AbstractBuilderModel implements BaliWizardState
{
  private final Context _context;
  private Project _project;
  private final SourceModel _sourceModel;

  protected AbstractBuilderModel(Context context)
  {
    _context = context;
    _sourceModel = createSourceModel();
    initializeFromContext(context);
  }

  public Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public SourceModel getSourceModel()
  {
    return _sourceModel;
  }

  protected abstract SourceModel createSourceModel();

  protected void initializeFromContext(Context context)
  {
    setProject(context.getProject());
  }

  /** What the builder makes, as shown to the user. */
  public abstract String getBuilderType();

  /** The base of the default file name. */
  protected abstract String getBaseName();

  /** Writes the file and returns its node. */
  protected abstract Node build() throws Exception;

  /** Called with the node made; does nothing here. */
  protected void postProcess(Node node)
  {
  }

  public void commitWizardState()
  {
    try
    {
      postProcess(build());
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
