package oracle.adfdt.controller.diagram.model;

import java.awt.Component;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPopupMenu;

import oracle.adfdt.controller.diagram.PageFlowArb;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;

/**
 * The page-flow diagram's menu commands. Models and components name the ones they allow
 * (getAllowedActions); each is performed on the diagram of the current page-flow editor and its
 * selected node by the receiver paired with it in RCV_LIST.
 */
public class MenuActions
{
  public final IdeAction ACT_GOTO_CODE = action(PageFlowArb.GOTO_CODE);
  public final IdeAction ACT_GOTO_BEAN = action(PageFlowArb.GOTO_BEAN);
  public final IdeAction ACT_GOTO_PAGE = action(PageFlowArb.GOTO_PAGE);
  public final IdeAction ACT_CREATE_PAGE = action(PageFlowArb.CREATE_PAGE);
  public final IdeAction ACT_SET_AS_DEFAULT = action(PageFlowArb.SET_AS_DEFAULT);
  public final IdeAction ACT_SYNCH_PAGE = action(PageFlowArb.SYNCH_PAGE);
  public final IdeAction ACT_SYNCH_ALLPAGES = action(PageFlowArb.SYNCH_ALLPAGES);
  public final IdeAction ACT_STRUTS_REFRESH_DIAGRAM = action(PageFlowArb.REFRESH_DIAGRAM);
  public final IdeAction ACT_SHOW_INCLUDED = action(PageFlowArb.SHOW_INCLUDED);
  public final IdeAction ACT_HIDE_INCLUDED = action(PageFlowArb.HIDE_INCLUDED);

  /**
   * The actions, paired by index with their receivers in RCV_LIST.
   */
  public final IdeAction[] ACT_LIST =
  {
    ACT_GOTO_CODE, ACT_GOTO_BEAN, ACT_GOTO_PAGE, ACT_CREATE_PAGE, ACT_SET_AS_DEFAULT,
    ACT_SYNCH_PAGE, ACT_SYNCH_ALLPAGES, ACT_STRUTS_REFRESH_DIAGRAM, ACT_SHOW_INCLUDED,
    ACT_HIDE_INCLUDED
  };

  public final Controller[] RCV_LIST;

  public MenuActions()
  {
    Controller receiver = new Receiver();
    RCV_LIST = new Controller[ACT_LIST.length];
    for (int i = 0; i < RCV_LIST.length; i++)
    {
      RCV_LIST[i] = receiver;
      ACT_LIST[i].addController(receiver);
    }
  }

  /**
   * Adds one item per action to the menu.
   *
   * @param menu the context menu
   * @param diagramItems true for the diagram's own items, which a separator sets apart
   * @param actions the actions to offer
   */
  public void addPopupItems(ContextMenu menu, boolean diagramItems, IdeAction[] actions)
  {
    if (actions == null || actions.length == 0)
    {
      return;
    }
    if (diagramItems)
    {
      menu.add(new JPopupMenu.Separator());
    }
    for (int i = 0; i < actions.length; i++)
    {
      if (actions[i] != null)
      {
        Component item = menu.createMenuItem(actions[i]);
        menu.add(item);
      }
    }
  }

  /**
   * Performs the action on the diagram of the current page-flow editor; the node commands work
   * on its selected node.
   *
   * @return false when there is no such diagram or the command does not apply
   */
  boolean perform(IdeAction action)
  {
    Editor editor = CommonUtils.getCurrentEditor();
    if (!(editor instanceof PageFlowEditor))
    {
      return false;
    }
    PageFlowDiagram diagram = ((PageFlowEditor)editor).getDiagram();
    if (diagram == null)
    {
      return false;
    }
    try
    {
      if (action == ACT_STRUTS_REFRESH_DIAGRAM)
      {
        diagram.getModel().reloadModel();
        diagram.synchAllPages();
        return true;
      }
      if (action == ACT_SYNCH_ALLPAGES)
      {
        diagram.synchAllPages();
        return true;
      }
      if (action == ACT_SHOW_INCLUDED || action == ACT_HIDE_INCLUDED)
      {
        diagram.setShowIncluded(action == ACT_SHOW_INCLUDED);
        diagram.updateEdgeVisibility();
        return true;
      }

      Object selected = diagram.getSelectedElement();
      if (!(selected instanceof BasePageFlowNode))
      {
        return false;
      }
      BasePageFlowNode node = (BasePageFlowNode)selected;
      if (action == ACT_GOTO_CODE)
      {
        node.gotoCode();
      }
      else if (action == ACT_GOTO_BEAN)
      {
        node.gotoBean();
      }
      else if (action == ACT_GOTO_PAGE || action == ACT_CREATE_PAGE)
      {
        node.gotoPage(null);
      }
      else if (action == ACT_SET_AS_DEFAULT)
      {
        diagram.setStartNode(node);
      }
      else if (action == ACT_SYNCH_PAGE && node instanceof Page)
      {
        ((Page)node).synchPage();
      }
      else
      {
        return false;
      }
      diagram.redraw();
      return true;
    }
    catch (Exception e)
    {
      Logger.getLogger(MenuActions.class.getName()).log(Level.WARNING, "Page-flow menu command failed", e);
      return false;
    }
  }

  /**
   * Command ids of the actions, from FIRST_COMMAND_ID on.
   */
  private static IdeAction action(int index)
  {
    return IdeAction.get(FIRST_COMMAND_ID + index, PageFlowArb.getString(index));
  }

  /**
   * Handles the actions of this set.
   */
  private class Receiver
    implements Controller
  {
    public boolean handleEvent(IdeAction action, Context context)
    {
      return perform(action);
    }

    public boolean update(IdeAction action, Context context)
    {
      return false;
    }
  }

  private static final int FIRST_COMMAND_ID = 31000;
}
