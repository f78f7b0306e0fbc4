// Stand-in for the IDE host: a registry record that may say its shapes contain others.
package oracle.bm.diagrammer.registry;

public interface RegisteredContainer
{
  boolean isRegisteredContainer();
}
