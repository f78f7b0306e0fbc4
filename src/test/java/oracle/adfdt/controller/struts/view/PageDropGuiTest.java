/*
 * Drops a page from outside public_html onto the diagram and checks that nothing is added and that
 * the warning shown is StrutsArb string 8. The warning is a modal JOptionPane shown during drop,
 * so a daemon thread polls the windows. It checks every 50 ms for at most 200 rounds, about ten
 * seconds, then records the option pane's message and disposes of its dialog on the event thread.
 */
package oracle.adfdt.controller.struts.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.StrutsArb;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.model.XmlEditDiagramTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: a page dropped from outside the HTML root is refused with the code's warning. */
public class PageDropGuiTest
{
  @Test
  public void pageOutsideTheHtmlRootIsRefused() throws Exception
  {
    File folder = StartFixture.newFolder("dropout");
    StartFixture.write(folder, "other/x.jsp", "<html><body></body></html>");
    StrutsEditor editor = XmlEditDiagramTest.open(folder, "");
    // A one-slot array lets the lambda hand the message back; a filled slot also ends the polling
    // loop.
    final Object[] message = new Object[1];
    Thread presser = new Thread(() ->
    {
      for (int i = 0; i < 200 && message[0] == null; i++)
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
          JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((Container)w) : null;
          if (pane != null)
          {
            message[0] = pane.getMessage();
            SwingUtilities.invokeLater(() -> w.dispose());
          }
        }
      }
    });
    presser.setDaemon(true);
    presser.start();
    assertTrue(editor.getView().drop(new Object[] { StartFixture.node(folder, "other/x.jsp") }).isEmpty());
    assertEquals(StrutsArb.getString(8), message[0]);
  }

  static JOptionPane find(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JOptionPane)
      {
        return (JOptionPane)child;
      }
      // Searches nested containers depth first, and the first option pane found is returned.
      JOptionPane found = child instanceof Container ? find((Container)child) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
