// Stand-in for the IDE host: an object that copies its state into a target.
package oracle.javatools.util;

public interface Copyable
{
  /**
   * Copies this object's state into the target, or into a new instance when the target is null.
   * @return the target or the new instance
   */
  Object copyTo(Object target);
}
