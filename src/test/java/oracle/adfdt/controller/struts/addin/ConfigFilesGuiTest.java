package oracle.adfdt.controller.struts.addin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 15: the config node's "Open Struts Config Files" entry lists the project's configs and opens the one chosen. */
public class ConfigFilesGuiTest
{
  @Test
  public void pickerListsTheConfigsAndOpensTheChosenOne() throws Exception
  {
    File folder = StartFixture.newFolder("picker");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", "<web-app><servlet><servlet-name>action</servlet-name>" +
      "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>" +
      "<init-param><param-name>config/admin</param-name><param-value>/WEB-INF/admin-config.xml</param-value>" +
      "</init-param></servlet></web-app>\n");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, "public_html/WEB-INF/admin-config.xml", StartFixture.strutsConfig(""));
    Project project = StartFixture.open(folder);
    Node node = StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");

    ContextMenu menu = new ContextMenu();
    menu.addContextMenuListener(new StrutsContextMenuListener());
    menu.prepare(new Context(project, node));
    final List<String> listed = new ArrayList<String>();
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
            SwingUtilities.invokeLater(() -> {
              for (int j = 0; j < list.getModel().getSize(); j++)
              {
                listed.add(list.getModel().getElementAt(j).toString());
              }
              list.setSelectedIndex(1);
              ((AbstractButton)find((Container)w, AbstractButton.class, "OK")).doClick();
            });
            return;
          }
        }
      }
    });
    presser.setDaemon(true);
    presser.start();
    ((JMenuItem)menu.getGUI(false).getComponent(1)).doClick();

    assertEquals("[struts-config.xml, admin-config.xml]", listed.toString());
    assertEquals(StartFixture.node(folder, "public_html/WEB-INF/admin-config.xml"),
      EditorManager.getEditorManager().getCurrentEditor().getContext().getNode());
  }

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
