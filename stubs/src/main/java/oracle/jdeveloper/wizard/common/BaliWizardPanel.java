// Stand-in for the IDE host: the page of a one-page wizard (a Swing component).
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  /**
   * @return false to keep the wizard open (the input is not valid)
   */
  boolean validateAndWriteToState(BaliWizardState state);
}
