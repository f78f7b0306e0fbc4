/*
 * Supplies the Struts diagram preferences page: the handler is given the panel class and the ten
 * preference definitions it edits, and the nested panel binds one Swing widget to each of those
 * definitions. Building the panel runs four steps in order: create the widgets and register one
 * transfer per preference, lay them out in rows, apply text from two resource bundles, then set
 * spin box limits. A subclass can pass its own panel class and definition array through the
 * protected constructor, and can append rows by overriding layoutOtherComponents.
 */
package oracle.adfdt.controller.struts.diagram.legacyprefs;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bm.util.ResourcePicker;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.preference.BasePreferences;
import oracle.modeler.preference.ui.GenericPanelContentHandler;
import oracle.modeler.preference.ui.TransferPanel;
import oracle.modeler.preference.ui.transfer.CheckBoxTransfer;
import oracle.modeler.preference.ui.transfer.ComboBoxIndexTransfer;
import oracle.modeler.preference.ui.transfer.IntegerSpinBoxTransfer;

public class StrutsDiagramOptions extends GenericPanelContentHandler {

    /**
     * Each of these ten definitions is bound to exactly one widget by a transfer registered in
     * createComponents, and every transfer there uses a definition listed here.
     */
    public StrutsDiagramOptions(String name) {
        this(StrutsDiagramOptionsPanel.class, new PreferenceDefinition[] {
            BasePreferences.DIAGRAM_SHOW_PAGE_BREAKS, 
            BasePreferences.DIAGRAM_SHOW_GRID, 
            BasePreferences.DIAGRAM_SNAP_TO_GRID, 
            BasePreferences.DIAGRAM_GRID_SIZE, 
            BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE, 
            BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH, 
            BasePreferences.DIAGRAM_LAYOUT, 
            BasePreferences.DIAGRAM_PAGE_ORIENTATION, 
            StrutsLegacyPreferences.ACTION_AUTO_PREFIX, 
            StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR}, name);
    }

    /**
     * Lets a subclass supply a panel class extending StrutsDiagramOptionsPanel together with its
     * own definition list; the raw Class cast only drops the generic bound so the argument can be
     * passed up.
     */
    protected StrutsDiagramOptions(Class<? extends StrutsDiagramOptionsPanel> panelClazz,
                                   PreferenceDefinition[] prefs, String name) {
        super((Class) panelClazz, prefs, name);
    }

    /**
     * Keeps each widget in a field so that createComponents, layoutComponents and the getters
     * share them; the getters hand out the widget objects themselves, and the two Struts
     * checkboxes have no getter.
     */
    public static class StrutsDiagramOptionsPanel extends TransferPanel {

        private JCheckBox m_ShowPageBorders;
        private JCheckBox m_ShowGrid;
        private JCheckBox m_EnableGrid;
        private JLabel m_GridSizeLabel;
        private NumericSpinBox m_GridSize;
        private JLabel m_MaxEntriesShownInListLabel;
        private NumericSpinBox m_MaxEntriesShownInList;
        private JLabel m_MaxWidthLabel;
        private NumericSpinBox m_MaxWidth;
        private JLabel m_DiagramLayoutStyleLabel;
        private JComboBox m_DiagramLayoutStyle;
        private JLabel m_OrientationLabel;
        private JComboBox m_Orientation;
        private JCheckBox m_dropPageForward;
        private JCheckBox m_autoPrefix;

        /**
         * The calls must stay in this order: layout and localization read the fields that
         * createComponents fills, and the limits below dereference spin boxes it creates. Because
         * createComponents and layoutOtherComponents are overridable and called from here, a
         * subclass override runs before that subclass's own field initializers.
         */
        public StrutsDiagramOptionsPanel() {
            setName("StrutsOptionsPanel");

            createComponents();

            layoutComponents();
            localizeComponentsMethod();

            // Limits are set only after creation, layout and localization: grid size 1 to 100,
            // entries shown in a shape 2 to 100, and shape width 50 to 1000.
            m_GridSize.setMaximum(100);
            m_GridSize.setMinimum(1);
            m_GridSize.setEnabled(true);
            m_GridSizeLabel.setEnabled(true);
            m_MaxEntriesShownInList.setMaximum(100);
            m_MaxEntriesShownInList.setMinimum(2);
            m_MaxEntriesShownInList.setEnabled(true);
            m_MaxWidth.setMaximum(1000);
            m_MaxWidth.setMinimum(50);
            m_MaxWidth.setEnabled(true);
            m_MaxWidthLabel.setEnabled(true);
        }

        /**
         * Builds every widget, names it and binds it to its preference; an override that skips the
         * superclass call leaves these fields null, and the constructor then fails.
         */
        protected void createComponents() {
            m_ShowPageBorders = new JCheckBox();
            m_ShowPageBorders.setName("ShowPageBorders");
            m_ShowGrid = new JCheckBox();
            m_ShowGrid.setName("ShowGrid");
            m_EnableGrid = new JCheckBox();
            m_EnableGrid.setName("EnableGrid");
            m_GridSizeLabel = new JLabel();
            m_GridSizeLabel.setName("GridSizeLabel");
            m_GridSize = new NumericSpinBox();
            m_GridSize.setName("GridSize");
            m_MaxEntriesShownInListLabel = new JLabel();
            m_MaxEntriesShownInListLabel.setName("MaxEntriesShownInListLabel");
            m_MaxEntriesShownInList = new NumericSpinBox();
            m_MaxEntriesShownInList.setName("MaxEntriesShownInList");
            m_MaxWidthLabel = new JLabel();
            m_MaxWidthLabel.setName("MaxWidthLabel");
            m_MaxWidth = new NumericSpinBox();
            m_MaxWidth.setName("MaxWidth");
            m_DiagramLayoutStyleLabel = new JLabel();
            m_DiagramLayoutStyleLabel.setName("DiagramLayoutStyleLabel");
            m_DiagramLayoutStyle = new JComboBox<>();
            m_DiagramLayoutStyle.setName("DiagramLayoutStyle");
            m_OrientationLabel = new JLabel();
            m_OrientationLabel.setName("OrientationLabel");
            m_Orientation = new JComboBox<>();
            m_Orientation.setName("Orientation");
            // Linking each label to its control lets Swing move focus to the control through the
            // label's mnemonic and tells accessibility tools which control the label describes.
            m_GridSizeLabel.setLabelFor(m_GridSize);
            m_MaxEntriesShownInListLabel.setLabelFor(m_MaxEntriesShownInList);
            m_MaxWidthLabel.setLabelFor(m_MaxWidth);
            m_DiagramLayoutStyleLabel.setLabelFor(m_DiagramLayoutStyle);
            m_OrientationLabel.setLabelFor(m_Orientation);
            m_dropPageForward = new JCheckBox();
            m_dropPageForward.setName("DropPageForward");
            m_autoPrefix = new JCheckBox();
            m_autoPrefix.setName("ActionAutoPrefix");

            // Each transfer pairs one definition with one widget: the boolean preferences use
            // checkboxes, the integer sizes use spin boxes, and layout style and orientation use
            // combo boxes.
            try {
                registerTransfer(new CheckBoxTransfer(BasePreferences.DIAGRAM_SHOW_PAGE_BREAKS,
                                                      m_ShowPageBorders));
                registerTransfer(new CheckBoxTransfer(BasePreferences.DIAGRAM_SHOW_GRID, m_ShowGrid));
                registerTransfer(new CheckBoxTransfer(BasePreferences.DIAGRAM_SNAP_TO_GRID, m_EnableGrid));
                registerTransfer(new IntegerSpinBoxTransfer(BasePreferences.DIAGRAM_GRID_SIZE, m_GridSize));
                registerTransfer(new IntegerSpinBoxTransfer(BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE,
                                                            m_MaxEntriesShownInList));
                registerTransfer(new IntegerSpinBoxTransfer(BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH, m_MaxWidth));
                registerTransfer(new ComboBoxIndexTransfer(BasePreferences.DIAGRAM_LAYOUT, m_DiagramLayoutStyle));
                registerTransfer(new ComboBoxIndexTransfer(BasePreferences.DIAGRAM_PAGE_ORIENTATION, m_Orientation));
                registerTransfer(new CheckBoxTransfer(StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR,
                                                      m_dropPageForward));
                registerTransfer(new CheckBoxTransfer(StrutsLegacyPreferences.ACTION_AUTO_PREFIX, m_autoPrefix));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds a single column of rows: nl ends a row and addHGap separates a label from its
         * control, so each label shares a row with its spin box or combo box, and show-grid shares
         * one with snap-to-grid. All cells use the same two-pixel insets and a northwest anchor.
         */
        private void layoutComponents() {
            int insetSize = 2;
            Insets i = new Insets(insetSize, insetSize, insetSize, insetSize);
            LayoutBuilder builder = new LayoutBuilder();
            Component c =
                m_ShowPageBorders;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            c = m_ShowGrid;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_EnableGrid;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, true);
            builder.nl();
            c = m_GridSizeLabel;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_GridSize;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            c = m_MaxEntriesShownInListLabel;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_MaxEntriesShownInList;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            c = m_MaxWidthLabel;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_MaxWidth;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            c = m_DiagramLayoutStyleLabel;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_DiagramLayoutStyle;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, true);
            builder.nl();
            c = m_OrientationLabel;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.addHGap();
            c = m_Orientation;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, true);
            builder.nl();
            c = m_dropPageForward;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            c = m_autoPrefix;
            builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
            builder.add(c, i, 1, false, false);
            builder.nl();
            // The hook runs after the last Struts row and before the vertical filler, so rows a
            // subclass adds appear below the auto-prefix checkbox and above the filler.
            layoutOtherComponents(i, builder);

            builder.addVFiller();
            builder.nl();
            // Nothing appears until the built grid is installed into this panel.
            builder.addToPanel(this);
        }

        /**
         * Empty by default; a subclass adds rows with the same builder and insets, ending each
         * with nl as the rows above do.
         */
        protected void layoutOtherComponents(Insets i, LayoutBuilder builder) {
        }


        /**
         * Applies the shared diagram preference bundle, then the Struts bundle; if either step
         * throws, the cause is printed and an IllegalStateException naming only the bundle escapes
         * the panel constructor, so no panel is built unless both succeed.
         */
        protected void localizeComponentsMethod() {
            try {
                ResourcePicker rp =
                    new ResourcePicker(BundleLoader.getBundle("oracle.modeler.res.DiagramPrefPanelResource"));
                rp.start(this);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new IllegalStateException("Cannot find resource for oracle.modeler.res.DiagramPrefPanelResource");
            }
            try {
                ResourcePicker rp = new ResourcePicker(BundleLoader.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource"));
                rp.start(this);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new IllegalStateException("Cannot find resource for oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
            }
        }

        /**
         * @return the m_ShowPageBorders
         */
        public JCheckBox getShowPageBorders() {
            return m_ShowPageBorders;
        }

        /**
         * @return the m_ShowGrid
         */
        public JCheckBox getShowGrid() {
            return m_ShowGrid;
        }

        /**
         * @return the m_EnableGrid
         */
        public JCheckBox getEnableGrid() {
            return m_EnableGrid;
        }

        /**
         * @return the m_GridSizeLabel
         */
        public JLabel getGridSizeLabel() {
            return m_GridSizeLabel;
        }

        /**
         * @return the m_GridSize
         */
        public NumericSpinBox getGridSize() {
            return m_GridSize;
        }

        /**
         * @return the m_MaxEntriesShownInListLabel
         */
        public JLabel getMaxEntriesShownInListLabel() {
            return m_MaxEntriesShownInListLabel;
        }

        /**
         * @return the m_MaxEntriesShownInList
         */
        public NumericSpinBox getMaxEntriesShownInList() {
            return m_MaxEntriesShownInList;
        }

        /**
         * @return the m_MaxWidthLabel
         */
        public JLabel getMaxWidthLabel() {
            return m_MaxWidthLabel;
        }

        /**
         * @return the m_MaxWidth
         */
        public NumericSpinBox getMaxWidth() {
            return m_MaxWidth;
        }

        /**
         * @return the m_DiagramLayoutStyleLabel
         */
        public JLabel getDiagramLayoutStyleLabel() {
            return m_DiagramLayoutStyleLabel;
        }

        /**
         * @return the m_DiagramLayoutStyle
         */
        public JComboBox getDiagramLayoutStyle() {
            return m_DiagramLayoutStyle;
        }

        /**
         * @return the m_OrientationLabel
         */
        public JLabel getOrientationLabel() {
            return m_OrientationLabel;
        }

        /**
         * @return the m_Orientation
         */
        public JComboBox getOrientation() {
            return m_Orientation;
        }
    }
}
