// Stand-in for the IDE host: yields candidate file names, one per call.
package oracle.ide.net;

public interface NameGenerator
{
  /** The next candidate name (a path relative to the folder it is used in). */
  String nextName();
}
