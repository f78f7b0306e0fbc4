// Stand-in for the IDE host: the welcome-file-list element of web.xml, read and written through its DOM.
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

import org.w3c.dom.Element;

public class WelcomeFileList
{
  private final Element _element;

  public WelcomeFileList(Element element)
  {
    _element = element;
  }

  /** The welcome files as a live list of their texts; adding or removing one edits the DOM. */
  public ElementList<String> getWelcomeFiles()
  {
    return new ElementList<String>(_element, "welcome-file", e -> e.getTextContent().trim(),
      text ->
      {
        Element file = WebApp.newElement(_element, "welcome-file");
        file.setTextContent(text);
        return file;
      });
  }
}
