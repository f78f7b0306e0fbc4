// Stand-in for the IDE host: a transaction of an XmlModel could not be committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message)
  {
    super(message);
  }
}
