/*
 * Drives the picker that the config node's context menu opens, using a background thread that
 * waits for the dialog and acts on the event thread. A web.xml naming two configs, one under
 * config and one under config/admin, is written first. Each call to pick selects the list's second
 * row and then cancels, presses Enter or double-clicks. The assertions check the names listed,
 * which node the current editor holds and how many editors are on the admin config.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 15: the config node's "Open Struts Config Files" entry lists the project's configs; Enter or
 * a double-click opens the one chosen, Cancel none.
 */
public class ConfigFilesGuiTest
{
  @Test
  public void pickerListsTheConfigsAndOpensTheChosenOne() throws Exception
  {
    File folder = StartFixture.newFolder("picker");
    // The action servlet names struts-config.xml under config and admin-config.xml under
    // config/admin, and the Enter check expects the picker to list them in that order.
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", "<web-app><servlet><servlet-name>action</servlet-name>" +
      "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>" +
      "<init-param><param-name>config/admin</param-name><param-value>/WEB-INF/admin-config.xml</param-value>" +
      "</init-param></servlet></web-app>\n");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, "public_html/WEB-INF/admin-config.xml", StartFixture.strutsConfig(""));
    // The files are written before the project is opened, so they are already in the folder when
    // the host loads it.
    Project project = StartFixture.open(folder);
    Node node = StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    Node admin = StartFixture.node(folder, "public_html/WEB-INF/admin-config.xml");

    // The host's right-click on the config node.
    ContextMenu menu = new XmlExplorer().getContextMenu();
    menu.prepare(new Context(project, node));

    // Cancel is clicked before any names are collected, so the returned list prints as [] and no
    // editor may open on the admin config.
    assertEquals("[]", pick(menu, "Cancel").toString());
    assertEquals(0, editorsOn(admin));

    // Enter on the selected second row must list both configs and open admin-config.xml, leaving
    // exactly one editor on it and making that editor current.
    assertEquals("[struts-config.xml, admin-config.xml]", pick(menu, "Enter").toString());
    assertEquals(admin, EditorManager.getEditorManager().getCurrentEditor().getContext().getNode());
    assertEquals(1, editorsOn(admin));
    // Closing this editor keeps the double-click check from passing on the editor that Enter left
    // open.
    EditorManager.getEditorManager().closeEditor(EditorManager.getEditorManager().getCurrentEditor());

    // The names listed by the double-click are not checked; only the node of the resulting current
    // editor is.
    pick(menu, "double-click");
    assertEquals(admin, EditorManager.getEditorManager().getCurrentEditor().getContext().getNode());
  }

  /**
   * Chooses the menu's "Open Struts Config Files" entry and, in the picker, selects the second
   * file and makes the gesture; gives what the picker listed when it closed with a file chosen.
   */
  private static List<String> pick(ContextMenu menu, final String gesture)
  {
    final List<String> listed = new ArrayList<String>();
    // Polls every 50 ms for up to 200 rounds, about ten seconds, for a showing JDialog that holds
    // a JList; it quits without acting if no such dialog appears or if it is interrupted.
    Thread presser = new Thread(() -> {
      for (int i = 0; i < 200; i++)
      {
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
        for (Window w : Window.getWindows())
        {
          final JList list = (w instanceof JDialog && w.isShowing()) ? (JList)find((Container)w, JList.class, null) : null;
          if (list != null)
          {
            // Swing components are touched only on the event thread, and row 1, the second file,
            // is selected before any gesture is made.
            SwingUtilities.invokeLater(() -> {
              list.setSelectedIndex(1);
              if (gesture.equals("Cancel"))
              {
                ((AbstractButton)find((Container)w, AbstractButton.class, "Cancel")).doClick();
                return;
              }
              // Each model entry is copied as text, so the returned list prints as e.g.
              // [struts-config.xml, admin-config.xml].
              for (int j = 0; j < list.getModel().getSize(); j++)
              {
                listed.add(list.getModel().getElementAt(j).toString());
              }
              if (gesture.equals("Enter"))
              {
                list.requestFocusInWindow();
                // The key press is dispatched directly to the list, carrying both the Enter key
                // code and the newline character.
                list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                  KeyEvent.VK_ENTER, '\n'));
              }
              else
              {
                // The click lands 2 pixels inside row 1's bounds and has a click count of 2, which
                // the picker is expected to treat as a double-click.
                Rectangle cell = list.getCellBounds(1, 1);
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                  cell.x + 2, cell.y + 2, 2, false));
              }
            });
            return;
          }
        }
      }
    });
    presser.setDaemon(true);
    // The presser starts before the entry is clicked, because that click is expected to block
    // while the modal picker is open; the entry is taken to be the menu's second component.
    presser.start();
    ((JMenuItem)menu.getGUI(false).getComponent(1)).doClick();
    // The presser fills this list on the event thread while the picker is open, so it is complete
    // once doClick returns; after Cancel it stays empty.
    return listed;
  }

  private static int editorsOn(Node node)
  {
    int count = 0;
    for (Editor editor : EditorManager.getEditorManager().getEditors())
    {
      // Compares by identity, so only editors whose context holds this exact node instance are
      // counted.
      count += (editor.getContext().getNode() == node) ? 1 : 0;
    }
    return count;
  }

  /**
   * Searches depth-first for the first component of the given type; when text is given, the match
   * is cast to a button and compared by its text, so type must then be AbstractButton or a
   * subclass.
   */
  private static Component find(Container c, Class<?> type, String text)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
      {
        return child;
      }
      Component found = (child instanceof Container) ? find((Container)child, type, text) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
