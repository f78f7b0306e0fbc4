// Stand-in for the IDE host: the state a wizard's panel edits, committed when the wizard finishes.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState
{
  /** Does the wizard's work with the state the panel wrote. */
  void commitWizardState();
}
