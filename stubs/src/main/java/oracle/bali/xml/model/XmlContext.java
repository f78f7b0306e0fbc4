// Stand-in for the IDE host: ties an XmlModel to its grammars and to the GUI factories registered for it (which supply new-node wizards).
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.GuiFactory;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.XmlKey;

public class XmlContext
{
  public XmlContext()
  {
  }

  public XmlModel getModel()
  {
    return _model;
  }

  /**
   * Binds the model to this context.
   */
  public void setModel(XmlModel model)
  {
    _model = model;
    model.setContext(this);
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public void setGrammarProvider(GrammarProvider provider)
  {
    _grammarProvider = provider;
    _grammarResolver = new GrammarResolver(provider);
  }

  public GrammarResolver getGrammarResolver()
  {
    return _grammarResolver;
  }

  public void registerGuiFactory(GuiFactory factory)
  {
    _guiFactories.add(factory);
  }

  /**
   * The new-node wizard for the key: the first one a registered factory gives, else the default.
   */
  public DefaultNodeWizard createNodeWizard(XmlKey key)
  {
    for (GuiFactory f : _guiFactories)
    {
      DefaultNodeWizard wizard = f.createNodeWizard(key);
      if (wizard != null)
        return wizard;
    }
    return new DefaultNodeWizard();
  }

  /**
   * False here; a context over a file says whether the file can be written.
   */
  public boolean isReadOnly()
  {
    return false;
  }

  private final List<GuiFactory> _guiFactories = new ArrayList<>();
  private XmlModel _model;
  private GrammarProvider _grammarProvider;
  private GrammarResolver _grammarResolver;
}
