// Stand-in for the IDE host: a new-class wizard: one page with package, class name and superclass over a ClassBuilderModel.
package oracle.jdeveloper.builder.cls;

import java.awt.GridLayout;

import javax.lang.model.SourceVersion;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class ClassBuilder extends BaliWizard
{
  protected final BaliWizardState buildState(Context context)
  {
    return _buildModel(context);
  }

  /** The builder model; a ClassBuilderModel for the page buildPanel makes. */
  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    return new ClassPanel();
  }

  protected String getDialogTitle()
  {
    return _getTitleString();
  }

  protected String _getTitleString()
  {
    return wizName;
  }

  /**
   * The page: the class name must be a Java name, the package empty or a qualified name.
   */
  private static class ClassPanel extends JPanel implements BaliWizardPanel
  {
    private final JTextField _package = new JTextField(30);
    private final JTextField _className = new JTextField(30);
    private final JTextField _superclass = new JTextField(30);

    ClassPanel()
    {
      super(new GridLayout(3, 2, 6, 6));
      _package.setName("package");
      _className.setName("className");
      _superclass.setName("superclass");
      add(new JLabel("Package:"));
      add(_package);
      add(new JLabel("Class Name:"));
      add(_className);
      add(new JLabel("Extends:"));
      add(_superclass);
    }

    public void initializeFromState(BaliWizardState state)
    {
      ClassBuilderModel model = (ClassBuilderModel) state;
      _package.setText(model.getPackage());
      _className.setText(model.getClassName());
      _superclass.setText(model.getSuperclass());
      _superclass.setEditable(model.isSuperclassEditable());
    }

    public boolean validateAndWriteToState(BaliWizardState state)
    {
      String pkg = _package.getText().trim();
      String name = _className.getText().trim();
      String superclass = _superclass.getText().trim();
      if (!SourceVersion.isIdentifier(name) || SourceVersion.isKeyword(name)
        || (pkg.length() > 0 && !SourceVersion.isName(pkg))
        || (superclass.length() > 0 && !SourceVersion.isName(superclass)))
      {
        return false;
      }
      ClassBuilderModel model = (ClassBuilderModel) state;
      model.setPackage(pkg);
      model.setClassName(name);
      model.setSuperclass(superclass.length() > 0 ? superclass : null);
      return true;
    }
  }
}
