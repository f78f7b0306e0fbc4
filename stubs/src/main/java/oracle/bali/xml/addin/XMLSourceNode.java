// Stand-in for the IDE host: an XML file node owning one XmlModel over a namespace-aware DOM of its text; DTDs come only from DtdRegistry; saving writes the DOM back.
package oracle.bali.xml.addin;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XMLSourceNode extends DeployableTextNode
{
  public XMLSourceNode()
  {
    super();
  }

  /**
   * The node's XmlModel, read from its text on first use.
   */
  public XmlModel getModel(Project project)
  {
    return getXmlContext(project).getModel();
  }

  /**
   * The node's one XML context; made, with its model, on first use. A project given later is
   * kept when the context has none.
   */
  public synchronized JDevXmlContext getXmlContext(Project project)
  {
    if (_xmlContext == null)
    {
      JDevXmlContext context = new JDevXmlContext(this, project);
      GrammarProvider grammarProvider = createGrammarProvider(context);
      context.setGrammarProvider(grammarProvider);
      XmlModel model = createXmlModel(context, createMetadataProvider(context, false));
      context.setModel(model);
      model.getDomModel().setPageMarkup(isPageMarkup());
      model.load(readText(), getEntityResolver());
      String systemId = model.getDomModel().getDocTypeSystemId();
      if (grammarProvider instanceof XmlInstanceGrammarProvider
          && ((XmlInstanceGrammarProvider)grammarProvider).getDTD() == null && systemId != null)
      {
        ((XmlInstanceGrammarProvider)grammarProvider).setDTD(
          findDtd(model.getDomModel().getDocTypePublicId(), systemId));
      }
      model.addModelListener(event ->
      {
        if (event.isDomTreeChanged())
        {
          _modelChanged = true;
          markDirty(true);
        }
      });
      registerGuiFactories(context);
      _xmlContext = context;
    }
    else if (project != null && _xmlContext.getProject() == null)
    {
      _xmlContext.setProject(project);
    }
    return _xmlContext;
  }

  /**
   * True for a page node (JSP, HTML), whose text is tag markup rather than XML.
   */
  protected boolean isPageMarkup()
  {
    return false;
  }

  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext)
  {
    return new XmlInstanceGrammarProvider();
  }

  protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel)
  {
    return MetadataRegistry.getInstance().getBaseMetadataProvider();
  }

  protected XmlModel createXmlModel(JDevXmlContext context, MetadataProvider provider)
  {
    return new XmlModel(provider);
  }

  protected void registerGuiFactories(JDevXmlContext context)
  {
  }

  /**
   * Metadata files for indexing this kind of node; none here.
   */
  public List<URL> getIndexingMetadataURLS()
  {
    return new ArrayList<URL>();
  }

  /**
   * Resolves DTDs and external entities through DtdRegistry only; an unknown one reads as empty,
   * so no parse reaches the network.
   */
  EntityResolver getEntityResolver()
  {
    return (publicId, systemId) ->
    {
      Grammar dtd = findDtd(publicId, systemId);
      if (dtd != null && dtd.getURL() != null)
      {
        InputSource source = new InputSource(dtd.getURL().toString());
        source.setPublicId(publicId);
        return source;
      }
      return new InputSource(new StringReader(""));
    };
  }

  /**
   * Writes the model into the text buffer when it changed, then the buffer to the file.
   */
  protected void saveImpl() throws IOException
  {
    writeModelToBuffer();
    super.saveImpl();
  }

  private void writeModelToBuffer()
  {
    XmlModel model;
    synchronized (this)
    {
      // a file that could not be read is never overwritten from its empty model
      if (_xmlContext == null || !_modelChanged
          || _xmlContext.getModel().getDomModel().getLoadError() != null)
        return;
      model = _xmlContext.getModel();
    }
    String text;
    model.acquireReadLock();
    try
    {
      text = model.getDomModel().write();
      _modelChanged = false;
    }
    finally
    {
      model.releaseReadLock();
    }
    TextBuffer buffer = acquireTextBuffer();
    try
    {
      buffer.removeToEnd(0);
      buffer.insert(0, text.toCharArray());
    }
    finally
    {
      releaseTextBuffer();
    }
  }

  String readText()
  {
    TextBuffer buffer = acquireTextBuffer();
    try
    {
      return buffer == null ? "" : buffer.getString(0, buffer.getLength());
    }
    finally
    {
      releaseTextBuffer();
    }
  }

  private static Grammar findDtd(String publicId, String systemId)
  {
    try
    {
      return DtdRegistry.getGrammarDefinition(publicId, null, systemId);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  private JDevXmlContext _xmlContext;
  private volatile boolean _modelChanged;
}
