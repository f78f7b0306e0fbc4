package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.resolve.NodeDropHandler;
import oracle.adfdt.controller.struts.diagram.resolve.StrutsModelBridge;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageLink;
import oracle.bm.diagrammer.DiagramConstants;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;

/**
 * Record associated with Struts PageFlow diagrammer component. <br> This details all creatable shapes and addable shapes. It also
 * lists all supported receivers and transfers. <br> Those transfers and receivers should be added to individual RegisteredShape
 * records unless all shapes in the <br> ide should share those transfers and receivers.
 */
public class RStrutsPageFlowDiagramComponent extends RBaseDiagramComponent
{
    /**
     * Constructor for RStrutsPageFlowDiagramComponent class.
     */
    public RStrutsPageFlowDiagramComponent()
    {
        super("oxd_struts", true);
    }


    /**
     * Add menu items specific to this Registered Object.<br>
     * Adds the allowed create-action items and removes items that do not apply.<br>
     *
     * @param element element whose diagram supplies the selection and model.
     * @param menu being worked on.
     * @param optionBox popup menu passed to the superclass.
     * @throws Exception on failure
     */
    @Override
    public void addPopupItems(DiagramElement element, ContextMenu menu, PopupMenu optionBox)
        throws Exception
    {
        // Superclass items are added first, so the removals and separator thinning below see the
        // complete menu.
        super.addPopupItems(element, menu, optionBox);
        Container con = menu.getGUI(true);

        // The selection comes from the diagram, not from the element passed in.
        DiagramElement selectedElement = ((StrutsDiagram)element.getDiagram()).getSelectedElement();
        StrutsModel model = (StrutsModel)((StrutsDiagram)element.getDiagram()).getModel();
        // Decides which create-action items the model offers.
        boolean show = ((StrutsDiagram)element.getDiagram()).showIncluded();

        // add create action menu items
        StrutsModelAddin.getMenuActions().addPopupItems(menu, true, model.getAllowedActions(show));

        // remove menu items that do not apply
        manageExistingItems(selectedElement, menu, con);

        // drop duplicate and leading/trailing separators
        thinPairedSeparators(con);
    }

    protected void manageExistingItems(DiagramElement element, ContextMenu menu, Container con)
    {
        if (element != null &&
                (element instanceof BaseStrutsNode || element instanceof StrutsForward || element instanceof StrutsPageLink))
        {
            // menu item with command id 56
            Component pop = menu.getChildById(con, 56);
            // Removed only when the selection is a Struts node, forward or page link. A null
            // selection keeps the item.
            if (pop != null)
            {
                menu.remove(pop);
            }
        }

        // Remove Add To Diagram menu
        Component addToDiagram = menu.getChildById(con, DiagramConstants.CMD_ADD_TO_DIAGRAM);
        // Add To Diagram is removed for every selection.
        if (addToDiagram != null)
        {
            // remove Add to Diagram
            menu.remove(addToDiagram);
        }
    }


    private void thinPairedSeparators(Container con)
    {
        int comps = con.getComponentCount();
        Component[] array = con.getComponents();

        // The snapshot array is taken once, so removals from con do not shift its indices. In a
        // run of separators, every one but the last is removed. For example, [item, sep, sep, sep,
        // item] loses array[1] and array[2].
        for (int i = 0; i + 1 < comps; i++)
        {
            // Every menu child must be a JComponent, or this cast throws.
            JComponent current = (JComponent)array[i];
            JComponent next = (JComponent)array[i + 1];

            if (current != null && next != null && current instanceof JPopupMenu.Separator &&
                    next instanceof JPopupMenu.Separator)
            {
                con.remove(current);
            }
        }
        // Trimming follows thinning; trimSeparators takes a fresh snapshot, so it sees the thinned
        // list.
        trimSeparators(con);
    }

    private void trimSeparators(Container con)
    {
        int comps = con.getComponentCount();
        Component[] array = con.getComponents();

        // An empty menu is left unchanged.
        if (comps > 0)
        {
            if (array[0] != null && array[0] instanceof JPopupMenu.Separator)
            {
                con.remove(array[0]);
            }

            // A lone separator matches both tests. Removing it a second time is a no-op, because
            // Container.remove ignores components it does not contain.
            if (array[comps - 1] != null && array[comps - 1] instanceof JPopupMenu.Separator)
            {
                con.remove(array[comps - 1]);
            }
        }
    }


    /**
     * (overridden method)<br>
     */
    @Override
    public void registerElements()
    {
        // The superclass registrations run first. Each key must equal the type string its record
        // reports, as with RStrutsForward.getType().
        super.registerElements();

        registerShape("StrutsAction", RStrutsActionNode.class);
        registerShape("StrutsPage", RStrutsPageNode.class);
        registerShape("Page", RPageNode.class);
        registerShape("StrutsForward", RStrutsForward.class);
        registerShape("StrutsPageLink", RStrutsPageLink.class);
        registerShape("StrutsSwitchAction", RSwitchActionNode.class);

    }

    /**
     * Equals NodeDropHandler's fully qualified class name.
     */
    public static final String s_NODE_DROP_HANDLER = "oracle.adfdt.controller.struts.diagram.resolve.NodeDropHandler";

    /**
     * (overridden method)<br>
     * to pick up other drop handler entries, make sure you call your super.<br>
     */
    @Override
    protected void registerDropHandlers()
    {
        super.registerDropHandlers();
        registerDropHandler(s_NODE_DROP_HANDLER, new NodeDropHandler());

    }

    /**
     * (overridden method)<br>
     */
    @Override
    protected void registerModelBridges()
    {
        super.registerModelBridges();
        registerModelBridge(new StrutsModelBridge());
    }

    /**
     * Allows subclasses to install specialized content panel for the diagram preferences.<br>
     * @return Class representing the special diagram preference panel
     */
    public Object getPreferencesUIForDiagram()
    {
        // Returns the handler class, not an instance.
        return StrutsOptionsPanel.PanelContentHandler.class;
    }


    /**
     * (overridden method)<br>
     */
    @Override
    protected void registerReceivers()
    {
        super.registerReceivers();

        // create-type actions
        MenuActions m = StrutsModelAddin.getMenuActions();
        // RCV_LIST and ACT_LIST are paired by index, so ACT_LIST must be at least as long as
        // RCV_LIST.
        for (int i = 0; i < m.RCV_LIST.length; i++)
        {
            registerReceiver(m.ACT_LIST[i], m.RCV_LIST[i]);
        }
    }
}
