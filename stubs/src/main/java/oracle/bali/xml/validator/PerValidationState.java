// Stand-in for the IDE host: state kept for one validation run (nothing is kept here).
package oracle.bali.xml.validator;

public class PerValidationState
{
  public PerValidationState()
  {
  }
}
