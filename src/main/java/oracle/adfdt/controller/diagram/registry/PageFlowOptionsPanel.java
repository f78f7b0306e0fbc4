package oracle.adfdt.controller.diagram.registry;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bm.diagrammer.ui.shape.ToggleNamespaceTransfer;
import oracle.ide.util.Namespace;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.modeler.preference.ui.TransferPanel;

/**
 * The options panel of a page-flow diagram type. Subclasses add their controls in
 * createComponents and layoutComponents; each named control takes its text and mnemonic from the
 * panel's bundle, under "panelName.controlName.text" and "panelName.controlName.mnemonic".
 */
public abstract class PageFlowOptionsPanel
  extends TransferPanel
{
  public PageFlowOptionsPanel()
  {
    createComponents();
    int insetSize = 2;
    Insets insets = new Insets(insetSize, insetSize, insetSize, insetSize);
    LayoutBuilder builder = new LayoutBuilder();
    layoutComponents(builder, insets);
    builder.addVFiller();
    builder.nl();
    builder.addToPanel(this);
    localizeComponents();
  }

  /**
   * Creates the hint shown at the top.
   */
  protected void createComponents()
  {
    mHint = new JLabel();
    mHint.setName("HintText");
  }

  /**
   * Lays out the hint on the first row.
   */
  protected void layoutComponents(LayoutBuilder builder, Insets insets)
  {
    builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
    builder.add(mHint, insets, 1, false, false);
    builder.nl();
  }

  /**
   * @return the name the bundle keys of the panel start with
   */
  protected abstract String getPanelName();

  /**
   * @return the class name of the panel's bundle
   */
  protected abstract String getPrefResourceBundleName();

  /**
   * Sets the text and mnemonic of each named label and button from the bundle.
   */
  protected void localizeComponents()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(getPrefResourceBundleName());
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      String name = components[i].getName();
      if (name == null)
      {
        continue;
      }
      String text = getString(bundle, getPanelName() + "." + name + ".text");
      String mnemonic = getString(bundle, getPanelName() + "." + name + ".mnemonic");
      if (components[i] instanceof AbstractButton)
      {
        AbstractButton button = (AbstractButton)components[i];
        if (text != null)
        {
          button.setText(text);
        }
        if (mnemonic != null && mnemonic.length() > 0)
        {
          button.setMnemonic(Character.toUpperCase(mnemonic.charAt(0)));
        }
      }
      else if (components[i] instanceof JLabel)
      {
        JLabel label = (JLabel)components[i];
        if (text != null)
        {
          label.setText(text);
        }
        if (mnemonic != null && mnemonic.length() > 0)
        {
          label.setDisplayedMnemonic(Character.toUpperCase(mnemonic.charAt(0)));
        }
      }
    }
  }

  private static String getString(ResourceBundle bundle, String key)
  {
    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private JLabel mHint;

  /**
   * The preferences page of a page-flow diagram type: makes the panel and moves the settings
   * between a namespace and the panel's toggles.
   */
  public static class PanelContentHandler
  {
    protected PanelContentHandler(Class uiPanelClass,
                                  String[] attributeKeys,
                                  String namespace,
                                  String presName,
                                  boolean firstPanel)
    {
      mUIPanelClass = uiPanelClass;
      mNamespace = namespace;
      mPresName = presName;
    }

    public String getNamespace()
    {
      return mNamespace;
    }

    public String getPresentationName()
    {
      return mPresName;
    }

    /**
     * @return the panel, made on first use
     */
    public TransferPanel getPanel()
      throws Exception
    {
      if (mPanel == null)
      {
        mPanel = (TransferPanel)mUIPanelClass.getDeclaredConstructor().newInstance();
      }
      return mPanel;
    }

    /**
     * Sets each toggle of the panel from the namespace value under its key.
     */
    public void onEntry(Namespace values)
      throws Exception
    {
      List transfers = getPanel().getTransfers();
      for (int i = 0; i < transfers.size(); i++)
      {
        if (transfers.get(i) instanceof ToggleNamespaceTransfer)
        {
          ToggleNamespaceTransfer transfer = (ToggleNamespaceTransfer)transfers.get(i);
          Object value = values.get(transfer.getKey());
          transfer.getCheckBox().setSelected(value != null &&
                                             Boolean.valueOf(value.toString()).booleanValue());
        }
      }
    }

    /**
     * Puts the state of each toggle of the panel into the namespace under its key.
     */
    public void onExit(Namespace values)
      throws Exception
    {
      List transfers = getPanel().getTransfers();
      for (int i = 0; i < transfers.size(); i++)
      {
        if (transfers.get(i) instanceof ToggleNamespaceTransfer)
        {
          ToggleNamespaceTransfer transfer = (ToggleNamespaceTransfer)transfers.get(i);
          values.put(transfer.getKey(), Boolean.valueOf(transfer.getCheckBox().isSelected()));
        }
      }
    }

    private final Class mUIPanelClass;
    private final String mNamespace;
    private final String mPresName;
    private TransferPanel mPanel;
  }
}
