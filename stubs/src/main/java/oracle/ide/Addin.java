// Stand-in for the IDE host: an add-in the host creates and initializes at start-up.
package oracle.ide;

public interface Addin
{
  void initialize();
}
