// Stand-in for the IDE host: a new-file wizard: a one-page wizard over the builder model the subclass makes.
package oracle.jdeveloper.builder.file;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class FileBuilder extends BaliWizard
{
  protected final BaliWizardState buildState(Context context)
  {
    return _buildModel(context);
  }

  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected String getDialogTitle()
  {
    return _getTitleString();
  }

  protected String _getTitleString()
  {
    return getShortLabel();
  }

  /** The gallery item's icon and labels. */
  public Icon getIcon()
  {
    return null;
  }

  public String getShortLabel()
  {
    return null;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }
}
