/*
 * Builds a Struts config with four actions of three kinds and two message-resources entries, opens
 * it in a project, and queries the metadata resolver of the config's XML model about these
 * elements. It checks the icons for each action kind, medium display names, which child elements
 * may be created, and the databinding handler. It also checks that the metadata providers and the
 * indexing metadata file are in place.
 */
package oracle.adfdt.controller.struts.addin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.addin.TilesAddin;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.base.binding.ELDatabindingHandler;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.model.Project;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 19: the XML editor asks the config's StrutsMetadataResolver for icons, names and children. */
public class StrutsMetadataResolverTest
{
  @Test
  public void resolverAnswersPerActionKind() throws Exception
  {
    File folder = StartFixture.newFolder("resolver");
    // In document order the actions are 0: /login with a plain type, 1 and 2: page forwards /p and
    // /q, and 3: a DataAction; item 2 serves only to show that both page forwards share one icon.
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<action-mappings><action path=\"/login\" type=\"T\"/><action path=\"/p\" forward=\"/p.jsp\"/>" +
      "<action path=\"/q\" forward=\"/q.jsp\"/><action path=\"/d\" type=\"oracle.adf.controller.v2.struts.actions.DataAction\"/>" +
      "</action-mappings><message-resources parameter=\"a\" key=\"app.res\"/><message-resources parameter=\"b\"/>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    // The resolver and the document both come from the same project-specific XML context, so the
    // elements passed in belong to the model the resolver serves.
    XmlMetadataResolver resolver = node.getXmlContext(project).getModel().getXmlMetadataResolver();
    Document doc = node.getXmlContext(project).getModel().getDocument();
    Element plain = (Element)doc.getElementsByTagName("action").item(0);
    Element pageForward = (Element)doc.getElementsByTagName("action").item(1);
    Element data = (Element)doc.getElementsByTagName("action").item(3);

    // icons: one per action kind, each loaded
    Icon plainIcon = resolver.getSmallIcon(plain);
    Icon pageIcon = resolver.getSmallIcon(pageForward);
    Icon dataIcon = resolver.getSmallIcon(data);
    for (Icon icon : new Icon[] { plainIcon, pageIcon, dataIcon })
      assertTrue(icon != null && icon.getIconWidth() > 0);
    assertNotSame(plainIcon, pageIcon);
    assertNotSame(pageIcon, dataIcon);
    // The second page forward must get the very same icon instance as the first, not just an equal
    // one.
    assertSame(pageIcon, resolver.getSmallIcon(doc.getElementsByTagName("action").item(2)));

    // display names
    assertEquals("message-resources - app.res", resolver.getMediumDisplayName(doc.getElementsByTagName("message-resources").item(0)));
    // Without a key attribute, the name ends with the add-in's resource string 19 in place of a
    // key.
    assertEquals("message-resources - " + AddinArb.getString(19),
      resolver.getMediumDisplayName(doc.getElementsByTagName("message-resources").item(1)));
    // A plain action's medium name is just the element name, with no path added.
    assertEquals("action", resolver.getMediumDisplayName(plain));

    // children offered: the DTD's, without forward under a page forward
    assertEquals(Arrays.asList("icon", "display-name", "description", "set-property", "exception", "forward"),
      names(resolver.getCreateableChildrenXmlKeys(DomPositionFactory.inside(plain))));
    // These are the same DTD children, in the same order, as for a plain action, but without
    // forward.
    assertEquals(Arrays.asList("icon", "display-name", "description", "set-property", "exception"),
      names(resolver.getCreateableChildrenXmlKeys(DomPositionFactory.inside(pageForward))));
    assertTrue(resolver.getDatabindingHandler(plain) instanceof ELDatabindingHandler);

    // the metadata files the add-ins load
    assertNotNull(StrutsAddin.getMetadataProvider());
    assertNotNull(MetadataRegistry.getInstance().getMetadataProvider(TilesAddin.TILES_METADATA_PROVIDER_ID));
    // The first indexing metadata URL must point at the add-in's dependency metadata file.
    assertTrue(node.getIndexingMetadataURLS().get(0).getPath().endsWith("addin/StrutsDependencyMetadata.xml"));
  }

  /**
   * Turns the resolver's raw collection of XmlKey into local names and keeps its iteration order,
   * so the ordered lists above can be compared with it.
   */
  private static List<String> names(java.util.Collection keys)
  {
    List<String> names = new ArrayList<>();
    for (Object key : keys)
      names.add(((XmlKey)key).getLocalName());
    return names;
  }
}
