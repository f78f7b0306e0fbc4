package oracle.adfdt.controller.struts.diagram;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Migrates a Struts page-flow diagram file of an older release in place: the file is read as XML
 * and written back marked with the version it now has.
 */
public class StrutsDiagramMigrator
{
  /**
   * @param project the project of the diagram
   * @param diagramFile the diagram file
   * @param version the diagram version to migrate to, such as 10120
   */
  public StrutsDiagramMigrator(Project project, URL diagramFile, int version)
  {
    mProject = project;
    mDiagramFile = diagramFile;
    mVersion = version;
  }

  /**
   * @return whether the file was migrated; false when it is missing or not well-formed XML, in
   *         which case it is left as it is
   */
  public boolean migrateDiagramFile()
  {
    if (mDiagramFile == null || !URLFileSystem.exists(mDiagramFile))
    {
      return false;
    }
    try
    {
      Document document;
      InputStream in = URLFileSystem.openInputStream(mDiagramFile);
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        document = builder.parse(in);
      }
      finally
      {
        in.close();
      }

      Element root = document.getDocumentElement();
      if (root == null)
      {
        return false;
      }
      root.setAttribute(VERSION_ATTRIBUTE, String.valueOf(mVersion));

      OutputStream out = URLFileSystem.openOutputStream(mDiagramFile);
      try
      {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(document), new StreamResult(out));
      }
      finally
      {
        out.close();
      }
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public Project getProject()
  {
    return mProject;
  }

  private static final String VERSION_ATTRIBUTE = "version";

  private final Project mProject;
  private final URL mDiagramFile;
  private final int mVersion;
}
