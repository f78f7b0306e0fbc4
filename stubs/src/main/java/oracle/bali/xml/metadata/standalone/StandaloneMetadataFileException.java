// Stand-in for the IDE host: a standalone metadata file could not be read.
package oracle.bali.xml.metadata.standalone;

public class StandaloneMetadataFileException extends Exception
{
  public StandaloneMetadataFileException(String message)
  {
    super(message);
  }
}
