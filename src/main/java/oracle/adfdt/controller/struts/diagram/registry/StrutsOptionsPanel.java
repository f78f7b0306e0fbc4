/*
 * Adds two Struts preferences, drop page forward and action auto-prefix, to the page-flow options
 * panel as tri-state checkboxes. createComponents builds them after the inherited controls and
 * binds each to a namespace key. layoutComponents places them after the inherited layout.
 * PanelContentHandler passes those two keys to its base together with eight other preference keys.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JFrame;

import oracle.adfdt.controller.diagram.registry.PageFlowOptionsPanel;
import oracle.bm.diagrammer.ui.shape.ToggleNamespaceTransfer;
import oracle.bm.util.ui.TriStateCheckBox;
import oracle.ide.util.Namespace;
import oracle.javatools.columnlayout.LayoutBuilder;

public class StrutsOptionsPanel extends PageFlowOptionsPanel {
  // --------------------------------------------------------
  // Instance variables.
  // --------------------------------------------------------
  private TriStateCheckBox mDropPageForward;
  private TriStateCheckBox mActionAutoPrefix;

  /**
   * Resource bundle with the preference texts.
   */
  private static final String _BUNDLE_CLASS = "oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource";

  // --------------------------------------------------------
  // Initialization Methods
  // --------------------------------------------------------

  /**
   * Create the panels user interface components.
   */
  protected void createComponents() {
    super.createComponents();

    //
    //  Struts drop page forward preference ...
    //
    mDropPageForward = new TriStateCheckBox();
    mDropPageForward.setName("DropPageForward");

    //
    //  Struts auto-prefix preference ...
    //
    mActionAutoPrefix = new TriStateCheckBox();
    mActionAutoPrefix.setName("ActionAutoPrefix");

    try {
      // Each checkbox is bound to a namespace key; the keys must match "dropPageForward" and
      // "actionAutoPrefix" in the attribute lists of PanelContentHandler below.
      registerTransfer(new ToggleNamespaceTransfer(Namespace.class,
                                                   "dropPageForward",
                                                   mDropPageForward));
      registerTransfer(new ToggleNamespaceTransfer(Namespace.class,
                                                   "actionAutoPrefix",
                                                   mActionAutoPrefix));
    }
    catch (Exception e) {
      // A failure is only printed: if the first registration throws, the second is skipped, yet
      // both checkboxes are still laid out.
      e.printStackTrace();
    }
  }

  /**
   * Layout the panel's components.
   * @param builder The formLayout
   * @param insets The insets
   */
  protected void layoutComponents(LayoutBuilder builder, Insets insets) {
    // The inherited rows are laid out first, so the two checkboxes come after them.
    super.layoutComponents(builder, insets);

    Component c = mDropPageForward;

    // Both checkboxes use the same anchor, span and flags, each on its own row.
    builder.setDefaultAnchor(18);              
    builder.add(c, insets, 1, false, false);
    builder.nl();

    c = mActionAutoPrefix;

    builder.setDefaultAnchor(18);              
    builder.add(c, insets, 1, false, false);
    builder.nl();
  }

  // --------------------------------------------------------
  // Abstract Method Implementations
  // --------------------------------------------------------
  protected String getPanelName() {
    return "StrutsOptionsPanel";
  }

  protected String getPrefResourceBundleName() {
    return _BUNDLE_CLASS;
  }

  // --------------------------------------------------------
  // Testing Methods
  // --------------------------------------------------------
  public static void main(String[] argv) {
    // Test entry point: shows the panel alone in a frame; "Center" is the BorderLayout region
    // constraint.
    JFrame frame = new JFrame("Test");
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add("Center", new StrutsOptionsPanel());
    frame.pack();
    frame.setVisible(true);
  }

  
  /**
   * The constructors chain down to the protected one; the shorter forms default the namespace to
   * "displayPreference" and firstPanel to false.
   */
  public static class PanelContentHandler extends PageFlowOptionsPanel.PanelContentHandler {
    public PanelContentHandler(String presName) {
      this("displayPreference",
           presName,
           false);
    }

    public PanelContentHandler(String namespace,
                               String presName) {
      this(namespace,
           presName,
           false);
    }

    public PanelContentHandler(String namespace,
                               String presName,
                               boolean firstPanel) {
      // The last two keys are the ones this panel binds; the first eight are the other preference
      // keys passed to the base.
      this(StrutsOptionsPanel.class,
           new String[] { "showPageBreaks", "showGrid", "enableGrid", "gridSpacing",
                          "maxEntriesShownInList", "maxWidth", "layoutStyle",
                          "paperOrientation", "dropPageForward", "actionAutoPrefix" },
           namespace,
           presName,
           firstPanel);
    }

    protected PanelContentHandler(Class uiPanelClass,
                                  String[] attributeKeys,
                                  String namespace,
                                  String presName,
                                  boolean firstPanel) {
      // A null or empty key array falls back to the same ten keys, so new String[0] behaves like
      // the public constructors.
      super(uiPanelClass,
            (attributeKeys != null && attributeKeys.length > 0)? 
                    attributeKeys :
                    new String[] { "showPageBreaks", "showGrid", "enableGrid", "gridSpacing",
                                   "maxEntriesShownInList", "maxWidth", "layoutStyle",
                                   "paperOrientation", "dropPageForward", "actionAutoPrefix" },
                    namespace, presName, firstPanel);
    }
  }
}
