/*
 * Checks through the visible message dialog that renaming a diagram action to a path another
 * action has is refused. A background thread polls the open windows for a showing JDialog with a
 * JOptionPane inside, records its message and title, and presses OK. Meanwhile the test thread
 * runs the rename, which raises that dialog. After joining the thread, the test compares the
 * recorded texts with the code's resource strings and checks that the name is unchanged.
 */
package oracle.adfdt.controller.struts.diagram;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 11: renaming an action to a path another action has shows the code's message, and is refused. */
public class DiagramRenameGuiTest
{
  @Test
  public void duplicatePathIsRefusedWithTheMessage() throws Exception
  {
    File folder = StartFixture.newFolder("dup");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", "<web-app/>\n");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<action-mappings><action path=\"/a\" type=\"x.A\"/><action path=\"/b\" type=\"x.B\"/></action-mappings>"));
    Project project = StartFixture.open(folder);
    Context context = new Context(project, StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml"));
    StrutsEditor editor = (StrutsEditor)EditorManager.getEditorManager()
      .openEditor(new OpenEditorOptions(context, StrutsEditor.class));
    DiagramNode a = (DiagramNode)editor.getDiagram().getShape("/a").getElement(0);

    // Slot 0 holds the message and slot 1 the title; the presser thread writes them and the test
    // reads them after join.
    final String[] shown = new String[2];
    Thread presser = new Thread(() ->
    {
      // Polls up to 200 times with 50 ms pauses, about ten seconds, and stops once a message has
      // been recorded.
      for (int i = 0; i < 200 && shown[0] == null; i++)
      {
        for (Window w : Window.getWindows())
        {
          // Only a dialog that is showing is searched for an option pane.
          JOptionPane pane = w instanceof JDialog && w.isShowing() ? pane((JDialog)w) : null;
          if (pane != null)
          {
            shown[0] = String.valueOf(pane.getMessage());
            shown[1] = ((JDialog)w).getTitle();
            // Lets the pane handle its "shown" event first, which resets its value.
            try
            {
              Thread.sleep(300);
            }
            catch (InterruptedException e)
            {
              return;
            }
            // OK is set on the event thread, which closes the dialog so the rename can return.
            SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
          }
        }
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    presser.start();
    // The rename raises the dialog; join then waits for the presser so both slots are filled
    // before the checks.
    editor.getView().editText(a, "/b");
    presser.join();

    assertEquals(Res.format(Res.SET_PATH_TEXT, "/b"), shown[0]);
    assertEquals(Res.getString(Res.SET_PATH_TITLE), shown[1]);
    assertEquals("/a", a.getName());
  }

  /**
   * Depth-first search that returns the first JOptionPane under the container, or null when there
   * is none.
   */
  private static JOptionPane pane(Container c)
  {
    for (Component child : c.getComponents())
    {
      JOptionPane pane = child instanceof JOptionPane ? (JOptionPane)child :
        child instanceof Container ? pane((Container)child) : null;
      if (pane != null)
      {
        return pane;
      }
    }
    return null;
  }
}
