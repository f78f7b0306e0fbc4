/*
 * Opens a folder holding a Struts config, a Tiles definitions file, a plain XML file and an empty
 * diagram file. It then checks that the Struts add-in is loaded and that each of the four files
 * opens as the node class the add-ins map it to.
 */
package oracle.adfdt.controller.struts.addin;

import java.io.File;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.AddinManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 1: the host loads the add-ins; files open as the add-ins' node classes. */
public class StartTest
{
  @Test
  public void startMapsFilesToTheAddinsNodes() throws Exception
  {
    File folder = StartFixture.newFolder("start");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, "public_html/WEB-INF/tiles-defs.xml",
      "<?xml version=\"1.0\"?>\n<tiles-definitions><definition name=\"a\" path=\"/a.jsp\"/></tiles-definitions>\n");
    // This file has no Struts or Tiles root element, so it must fall back to the generic XML node.
    StartFixture.write(folder, "plain.xml", "<root/>\n");
    // The diagram file is empty, so the model node class must be chosen without any content to
    // read.
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.oxd_struts", "");
    StartFixture.open(folder);

    assertNotNull(AddinManager.getAddinManager().getAddin(StrutsAddin.class));
    assertEquals(StrutsConfigNode.class,
      StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml").getClass());
    assertEquals(TilesDefinitionsNode.class,
      StartFixture.node(folder, "public_html/WEB-INF/tiles-defs.xml").getClass());
    assertEquals(XMLSourceNode.class, StartFixture.node(folder, "plain.xml").getClass());
    assertEquals(StrutsModelNode.class,
      StartFixture.node(folder, "public_html/WEB-INF/struts-config.oxd_struts").getClass());
  }
}
